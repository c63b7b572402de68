/*
 * Inflates FragmentPagerBinding inside a BaseBindingVMFragment bound to HomeFragmentViewModel,
 * with every lifecycle hook left empty, so it only displays its layout.
 */
package com.garlevel.sgnews.ui.home.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.biz.oversea.userlogic.BaseBindingVMFragment
import com.garlevel.sgnews.databinding.FragmentPagerBinding

class PagerFragment : BaseBindingVMFragment<HomeFragmentViewModel, FragmentPagerBinding>() {

    companion object {
        fun newInstance(): PagerFragment {
            return PagerFragment()
        }
    }

    override fun initBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentPagerBinding.inflate(inflater)

    override fun initData() {
    }

    override fun initEvent() {
    }

    override fun refreshData() {
    }

    override fun OnEveryResume() {
    }

    override fun OnfirstResume() {
    }
}
