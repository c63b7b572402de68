/*
 * startid carries the paging state: "-1" means the first page, and any other value is the id of
 * the last message shown. Refresh resets it, load more sets it, and the single observer reads it
 * to decide whether to end a refresh or a load-more and whether to replace or append the list.
 */
package com.garlevel.sgnews.ui.home

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.bean.NewsPub
import com.garlevel.sgnews.databinding.ActivitySysmsglistBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.home.adapter.NewListAdapter
import com.garlevel.sgnews.ui.mine.viewmodel.MineFragmentViewmodel
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.PublicValue

/**
 * System messages: the pushed news (pushNewsList.do), 20 a page, paged by the last message id.
 * A tap marks the news read and opens it.
 */
class SysMsgListActivity : BaseUserVMActivity<MineFragmentViewmodel, ActivitySysmsglistBinding>() {
    private val adapter = NewListAdapter()
    /**
     * "-1" asks for the newest messages; the initial load and every refresh use it.
     */
    private var startid = "-1"

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivitySysmsglistBinding {
        return ActivitySysmsglistBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.includTitle.titleTv.text = "系统消息"
        binding.includTitle.backIv.setOnClickListener { finish() }
        binding.msgRcy.layoutManager = LinearLayoutManager(this)
        binding.msgRcy.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as NewsPub
            val ext = item.newsPubExt
            // The news id is stored as read first, then only this row is rebound.
            MMKVUtils.setReadId(ext.newsid.toString())
            adapter.notifyItemChanged(position)
            // Type 1 and 7 are tested first, then video by showstyle 5 or any audio, then a plain
            // article if newsid is positive; anything else opens nothing.
            when {
                ext.type == 1 -> ImageDetailActivity.startAction(this, ext.newsid.toString())
                ext.type == 7 -> AllWebViewActivity.actionStart(this, item.title, ext.url)
                ext.showstyle == 5 || item.listaudio.isNotEmpty() ->
                    VideoDetailActivity.startAction(this, ext.newsid.toString())
                ext.newsid > 0 -> NewsDetailActivity.startAction(
                    this, ext.newsid.toString(), ext.faceimgpath + PublicValue.IMG_SIZE_M + ext.faceimgname
                )
            }
        }
        viewModel.msglistLiveData.observe(this) {
            dismissLoading()
            // The spinner is stopped on every result, so a failed page ends it and leaves the list
            // as it was.
            if (startid == "-1") binding.smartRefrsh.finishRefresh() else binding.smartRefrsh.finishLoadMore()
            if (it is Success) {
                val list = it.value ?: arrayListOf()
                // A null value is treated as empty, so a later page with nothing in it appends
                // nothing.
                if (startid == "-1") adapter.setList(list) else adapter.addData(list)
            }
        }
        binding.smartRefrsh.setOnRefreshListener {
            startid = "-1"
            viewModel.getMsgList(startid)
        }
        binding.smartRefrsh.setOnLoadMoreListener {
            // With no messages there is no last id to page from, so the spinner is stopped without
            // a request.
            if (adapter.data.isEmpty()) {
                binding.smartRefrsh.finishLoadMore()
                return@setOnLoadMoreListener
            }
            // For example, if the last message shown has id 1234, the next request passes "1234".
            startid = adapter.data.last().id.toString()
            viewModel.getMsgList(startid)
        }
        showLoading()
        viewModel.getMsgList(startid)
    }
}
