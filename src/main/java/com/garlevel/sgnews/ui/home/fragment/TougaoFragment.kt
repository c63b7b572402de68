/*
 * Lists the user's submissions in a pull-to-refresh, load-more RecyclerView backed by
 * PublisherViewModel. startId is the paging cursor: "-1" means load from the start, otherwise it
 * holds the id of the last loaded item. Every resume and every pull-down reset it to "-1" and call
 * gettougaolist, while load-more sets it to the last item's id. The single tougaolistLivedata
 * observer reads startId when a result arrives to decide whether to replace the rows or append to
 * them.
 */
package com.garlevel.sgnews.ui.home.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.oversea.netlib.util.Success
import com.biz.oversea.userlogic.BaseBindingVMFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.DataItem
import com.garlevel.sgnews.databinding.FragmentRecycleBinding
import com.garlevel.sgnews.ui.publishartic.PublisherViewModel
import com.garlevel.sgnews.utils.RecycleItemDecorat

class TougaoFragment : BaseBindingVMFragment<PublisherViewModel, FragmentRecycleBinding>() {

    /**
     * Compared as text in the observer, so it must be set before each gettougaolist call for the
     * result to take the right branch.
     */
    var startId = "-1"

    var publisAdaper: BaseQuickAdapter<DataItem, BaseViewHolder>? = null

    override fun initData() {

    }

    override fun OnfirstResume() {

    }

    override fun OnEveryResume() {
        // Every resume reloads from the first page, with the loading dialog shown until the
        // observer runs.
        startId = "-1"
        showLoading()
        viewModel.gettougaolist(startId)
    }

    override fun initView() {
        super.initView()
        binding.itemNewsRcy.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))

        //进行投稿的
        publisAdaper =
            object : BaseQuickAdapter<DataItem, BaseViewHolder>(R.layout.recycle_pusher_item) {

                override fun convert(holder: BaseViewHolder, item: DataItem) {
                    holder.setText(R.id.tv_title, item.title)
                    // Bodies longer than 200 characters are cut, so a 250-character body shows its
                    // first 200 characters plus "..."; a null body counts as length 0 and is set
                    // as is.
                    if ((item.body?.length ?: 0) > 200) {
                        holder.setText(R.id.content_tv, "${item.body?.substring(0, 200)}...")
                    } else {
                        holder.setText(R.id.content_tv, item.body)
                    }
                    holder.setText(R.id.autor_tv, item.name)
                    holder.setText(R.id.time_tv, item.createtime)
                }
            }

        binding.refreshLayout.setOnRefreshListener {
            startId = "-1"
            viewModel.gettougaolist(startId)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The last loaded item's id is the paging cursor; an empty list falls back to "-1".
            startId = this.publisAdaper?.data?.lastOrNull()?.id ?: "-1"
            viewModel.gettougaolist(startId)
        }
        binding.itemNewsRcy.adapter = publisAdaper
        binding.itemNewsRcy.layoutManager = LinearLayoutManager(requireContext())
        binding.itemNewsRcy.addItemDecoration(RecycleItemDecorat(requireContext()))
        // Observed with the fragment as lifecycle owner; dismissLoading runs for every result,
        // successful or not.
        viewModel.tougaolistLivedata.observe(this@TougaoFragment) {
            dismissLoading()
            if (it is Success) {
                //加载到数据
                if (TextUtils.equals(startId, "-1")) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    it.value?.let { list ->
                        //下载刷新数据
                        publisAdaper?.setList(list)
                    }
                    //刷新
                } else {
                    // Load-more result: new rows are appended after the existing ones, and a null
                    // value leaves the list unchanged.
                    binding.refreshLayout.finishLoadMore()
                    it.value?.let { list ->
                        //加载更多
                        publisAdaper?.addData(list)
                    }
                }
            } else {
                // On failure both indicators stop and the rows already shown stay.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    override fun initEvent() {

    }

    override fun initBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): FragmentRecycleBinding {
        return FragmentRecycleBinding.inflate(inflater, parent, attachToParent)
    }

    override fun refreshData() {
    }

    companion object {

        /**
         * Stores cid and showType in the arguments Bundle under those same keys.
         */
        fun newInstance(cid: String, showType: String) =
            TougaoFragment().apply {
                arguments = Bundle().apply {
                    putString("cid", cid)
                    putString("showType", showType)
                }
            }
    }
}
