/*
 * Pairs an adapter view type with a title and an optional ThirdServBean menu list.
 */
package com.garlevel.sgnews.ui.mine.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garlevel.sgnews.bean.ThirdServBean

data class ListTypeModel(override val itemType: Int,var title:String,var listmenu:ArrayList<ThirdServBean>?):MultiItemEntity
