/*
 * Builds a fragment from cid and showType arguments. On its first resume it asks NewsViewModel for
 * live news from cursor -1, but only when a cid was supplied. The observer registered in initData
 * receives newlistData results but takes no action on either branch.
 */
package com.garlevel.sgnews.ui.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.biz.oversea.netlib.util.Success
import com.biz.oversea.userlogic.BaseBindingVMFragment
import com.garlevel.sgnews.databinding.FragmentRecycleBinding
import com.garlevel.sgnews.ui.home.adapter.NewListAdapter
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel

class LiveFragment : BaseBindingVMFragment<NewsViewModel, FragmentRecycleBinding>() {
    companion object {
        fun newInstance( cid: String, showType:String): LiveFragment {
            val bundle = Bundle()
            bundle.putString("cid", cid)
            bundle.putString("showType", showType)
            val fragment = LiveFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    var cid: String? = null
    var showType: String = "0"
    /**
     * Paging cursor, where -1 requests the first page. It is reset before each first-resume
     * request.
     */
    var startid: Int = -1
    override fun initBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentRecycleBinding {
       return FragmentRecycleBinding.inflate(inflater)
    }

    override fun initData() {

        viewModel.newlistData.observe(this){

            when(it){

                is Success ->{

                }
                else -> {}


            }

        }
    }

    override fun OnfirstResume() {
        startid=-1
        // cid is only checked for presence. getLiveNews receives just startid.
        cid = arguments?.getString("cid")
        if (cid != null)
        {
            viewModel.getLiveNews(startid)

        }
    }

    override fun OnEveryResume() {
    }

    override fun initEvent() {
    }

    override fun refreshData() {
    }

    var newsadapter: NewListAdapter?=null



}
