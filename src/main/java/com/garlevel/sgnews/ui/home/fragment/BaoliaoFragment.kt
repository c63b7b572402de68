/*
 * Shows a paged list of CuleListData items with pull-to-refresh and load-more, fetched through
 * PublisherViewModel.getCulelist. startId is the paging cursor shared by every request path and
 * the result observer: "-1" asks for the first page, and any other value is the id of the last
 * item shown. Each resume, refresh or load-more sets startId and then calls getCulelist. The
 * LiveData observer registered in initView reads startId to decide whether the result replaces or
 * extends the adapter's list.
 */
package com.garlevel.sgnews.ui.home.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.oversea.netlib.util.Success
import com.biz.oversea.userlogic.BaseBindingVMFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.CuleListData
import com.garlevel.sgnews.databinding.FragmentRecycleBinding
import com.garlevel.sgnews.ui.publishartic.PublisherViewModel
import com.garlevel.sgnews.utils.RecycleItemDecorat

class BaoliaoFragment : BaseBindingVMFragment<PublisherViewModel, FragmentRecycleBinding>() {
    companion object {
        /**
         * The cid and showType values go into the arguments bundle, so the fragment system
         * restores them when it recreates the fragment.
         */
        fun newInstance(cid: String, showType: String): BaoliaoFragment {
            val bundle = Bundle()
            bundle.putString("cid", cid)
            bundle.putString("showType", showType)
            val fragment = BaoliaoFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * The observer reads this value when a result arrives, so it must be set before each
     * getCulelist call. "-1" makes the result replace the list, while any other value makes it
     * append.
     */
    var startId: String = "-1"


    override fun initBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?, attachToParent: Boolean
    ): FragmentRecycleBinding {
        return FragmentRecycleBinding.inflate(inflater, parent, attachToParent)
    }

    override fun initData() {
    }

    override fun OnfirstResume() {
    }

    /**
     * Each resume restarts at the first page, so the list is rebuilt every time the fragment
     * becomes active.
     */
    override fun OnEveryResume() {
        startId = "-1"
        showLoading()
        viewModel.getCulelist(startId)
    }

    override fun initView() {
        super.initView()
        binding.itemNewsRcy.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )

        publisAdaper =
            object : BaseQuickAdapter<CuleListData, BaseViewHolder>(R.layout.recycle_pusher_item) {
                override fun convert(holder: BaseViewHolder, item: CuleListData) {
                    holder.setText(R.id.tv_title, item.title)
                    // Summaries longer than 200 characters are cut and end with "..."
                    if ((item.summary?.length ?: 0) > 200) {
                        // A 250-character summary shows its first 200 characters plus "...". One
                        // of exactly 200 characters fails the check and is shown whole.
                        holder.setText(R.id.content_tv, "${item.summary?.substring(0, 200)}...")
                    } else {
                        holder.setText(R.id.content_tv, item.summary)
                    }
                    holder.setText(R.id.autor_tv, item.name)
                    holder.setText(R.id.time_tv, item.createtime)
                }

            }
        binding.refreshLayout.setOnRefreshListener {
            startId = "-1"
            viewModel.getCulelist(startId)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Uses the id of the last loaded item as the cursor. On an empty list or a null id it
            // falls back to "-1", and the observer then treats the result as a refresh.
            startId = publisAdaper?.data?.lastOrNull()?.id ?: "-1"
            viewModel.getCulelist(startId)
        }
        binding.itemNewsRcy.adapter = publisAdaper
        binding.itemNewsRcy.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.itemNewsRcy.addItemDecoration(
            RecycleItemDecorat(

                requireContext()

            )
        )
        // Loading is dismissed for every result. On failure both refresh indicators are closed and
        // the current list stays as it was.
        viewModel.culelistLivedata.observe(this) {
            dismissLoading()
            if (it is Success) {
                if (TextUtils.equals(startId, "-1")) {
                    binding.refreshLayout.finishRefresh()
                    // Load-more is also closed here, because a load-more that fell back to "-1"
                    // arrives in this branch.
                    binding.refreshLayout.finishLoadMore()
                    it.value?.let { list -> publisAdaper?.setList(list) }
                } else {
                    binding.refreshLayout.finishLoadMore()
                    it.value?.let { list -> publisAdaper?.addData(list) }
                }
            } else {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    override fun initEvent() {
    }

    override fun refreshData() {
    }

    /**
     * Stays null until initView assigns it. Until then, the calls on it through ?. do nothing.
     */
    var publisAdaper: BaseQuickAdapter<CuleListData, BaseViewHolder>? = null

}
