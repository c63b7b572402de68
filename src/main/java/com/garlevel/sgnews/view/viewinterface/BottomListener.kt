package com.garlevel.sgnews.view.viewinterface

import android.view.View

/**
 * Told by BottoView which tab (0 to 4) was chosen and through which view.
 */
interface BottomListener {
    fun groupListener(v: View, selectIndex: Int)
}
