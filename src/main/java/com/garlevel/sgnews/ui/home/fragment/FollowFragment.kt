/*
 * Binds the shared recycler layout to a HomeFragmentViewModel. It loads no data and registers no
 * listeners, because every lifecycle hook is empty.
 */
package com.garlevel.sgnews.ui.home.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.biz.oversea.userlogic.BaseBindingVMFragment
import com.garlevel.sgnews.databinding.FragmentRecycleBinding

class FollowFragment : BaseBindingVMFragment<HomeFragmentViewModel, FragmentRecycleBinding>(){

    override fun initBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentRecycleBinding {
        // Inflates without the parent, so attachToParent has no effect.
        return FragmentRecycleBinding.inflate(inflater)
    }

    override fun initData() {
    }

    override fun OnfirstResume() {
    }

    override fun OnEveryResume() {
    }

    override fun initEvent() {
    }

    override fun refreshData() {
    }
}
