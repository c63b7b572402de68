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

    /**
     * Pages are told apart by their fragment instance, so a list rebuilt with new fragments
     * replaces the old pages on notifyDataSetChanged instead of keeping them by position.
     */
    override fun getItemId(position: Int): Long {
        return mfragmentList.get(position).hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return mfragmentList.any { it.hashCode().toLong() == itemId }
    }

}
