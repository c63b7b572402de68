/*
 * Callback that receives the ThirdServBean tapped in a nested menu grid.
 */
package com.garlevel.sgnews.ui.adapter

import com.garlevel.sgnews.bean.ThirdServBean

interface RecycleItemListner {

    fun onItemGridListener(data: ThirdServBean)
}
