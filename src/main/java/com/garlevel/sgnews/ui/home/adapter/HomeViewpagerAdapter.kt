/*
 * Feeds a ViewPager2 one page per fragment in a fixed list, where the page position is the list
 * index.
 */
package com.garlevel.sgnews.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Describe: This a class of home viewpager adapter
 */

class HomeViewpagerAdapter(fragmentActivity: FragmentActivity,var mfragmentList: List<Fragment>):FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return mfragmentList.size
    }

    /**
     * position is expected in 0 until mfragmentList.size.
     */
    override fun createFragment(position: Int): Fragment {
        return mfragmentList[position]
    }
}
