package com.garlevel.sgnews.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Each page is the fragment at the same index in mfragmentList, so page count and order follow the
 * list.
 */
class SGNewsVPAdapter(fragmentActivity: FragmentActivity, fragmentList: List<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {
    var mfragmentList=fragmentList

    override fun getItemCount(): Int {
        return mfragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return mfragmentList.get(position)
    }

}
