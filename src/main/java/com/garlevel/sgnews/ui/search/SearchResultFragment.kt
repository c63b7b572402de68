/*
 * Shows the results of one channel for the current keyword through the shared viewModel. search()
 * sets key, and loadIfNew() sends the first request when the page is resumed. Refresh and load
 * more repeat searchNews with the same cid and key. Every response comes back through newlistData,
 * where startid decides whether it replaces or extends the list. loadedKey stops a resume or a
 * repeated search from fetching the same keyword twice.
 */
package com.garlevel.sgnews.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.oversea.netlib.util.Success
import com.biz.oversea.userlogic.BaseBindingVMFragment
import com.garlevel.sgnews.bean.NewsPub
import com.garlevel.sgnews.databinding.FragmentRecycleBinding
import com.garlevel.sgnews.ui.home.AllWebViewActivity
import com.garlevel.sgnews.ui.home.ImageDetailActivity
import com.garlevel.sgnews.ui.home.NewsDetailActivity
import com.garlevel.sgnews.ui.home.VideoDetailActivity
import com.garlevel.sgnews.ui.home.adapter.NewListAdapter
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.PublicValue

/**
 * Search results of one channel: 10 per page, pull to reload, load more from the last item's id.
 * A new keyword is fetched when the page is resumed (at once if it already is).
 */
class SearchResultFragment : BaseBindingVMFragment<SearchViewModle, FragmentRecycleBinding>() {
    /**
     * Read from the "cid" argument in initView and passed unchanged to every searchNews call.
     */
    var cid = ""
    /**
     * May be set before the view exists; loadIfNew picks it up on resume.
     */
    var key = ""
    /**
     * -1 asks for the first page and makes the observer replace the list; any other value is the
     * id of the last shown item, and the response is appended.
     */
    var startid = -1
    var newsadapter: NewListAdapter? = null
    // The keyword the list shows; null after the view is (re)built.
    private var loadedKey: String? = null

    override fun initBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRecycleBinding {
        return FragmentRecycleBinding.inflate(inflater, parent, attachToParent)
    }

    override fun initView() {
        super.initView()
        cid = arguments?.getString("cid") ?: ""
        // Cleared here so that the next resume fetches the current key into the new, empty
        // adapter.
        loadedKey = null
        newsadapter = NewListAdapter()
        binding.itemNewsRcy.layoutManager = LinearLayoutManager(requireContext())
        binding.itemNewsRcy.adapter = newsadapter
        newsadapter?.setOnItemClickListener { _, _, position ->
            newsadapter?.data?.get(position)?.let { openNews(it, position) }
        }
        binding.refreshLayout.setOnRefreshListener {
            startid = -1
            viewModel.searchNews(cid, startid, key)
        }
        // With no items nothing is requested and the footer is just closed. Otherwise, for
        // example, a last item with id 5120 sends startid 5120, and the response is appended.
        binding.refreshLayout.setOnLoadMoreListener {
            val data = newsadapter?.data
            if (data.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMore()
                return@setOnLoadMoreListener
            }
            startid = data[data.size - 1].id
            viewModel.searchNews(cid, startid, key)
        }
        // Every response, failed ones included, closes the loading dialog and both refresh states;
        // only a Success changes the list.
        viewModel.newlistData.observe(viewLifecycleOwner) {
            dismissLoading()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it is Success) {
                if (startid < 0) {
                    newsadapter?.setList(it.value)
                } else {
                    it.value?.let { list -> newsadapter?.addData(list) }
                }
            }
        }
    }

    /**
     * The keyword is always stored, even when the fetch waits for OnEveryResume.
     */
    fun search(newKey: String) {
        key = newKey
        if (isResumed) loadIfNew()
    }

    private fun loadIfNew() {
        // A repeated or blank keyword does nothing, so returning to a page keeps its list and
        // scroll position.
        if (key.isEmpty() || key == loadedKey) return
        loadedKey = key
        startid = -1
        // Old results are cleared before loading so the previous keyword's items don't stay on
        // screen.
        newsadapter?.setList(null)
        showLoading()
        viewModel.searchNews(cid, startid, key)
    }

    /** Opens a result the way the channel lists do. */
    private fun openNews(news: NewsPub, position: Int) {
        val ext = news.newsPubExt
        MMKVUtils.setReadId(ext.newsid.toString())
        // Rebinds the row after its read id is stored.
        newsadapter?.notifyItemChanged(position)
        // The first matching branch wins: type 1 opens images, type 7 the url, showstyle 5 or
        // non-empty listaudio the video page, otherwise a positive newsid the article. If none
        // match, nothing opens, but the item is still marked read.
        when {
            ext.type == 1 -> ImageDetailActivity.startAction(requireContext(), ext.newsid.toString())
            ext.type == 7 -> AllWebViewActivity.actionStart(requireContext(), news.title, ext.url)
            ext.showstyle == 5 || news.listaudio?.isNotEmpty() == true -> VideoDetailActivity.startAction(requireContext(), ext.newsid.toString())
            // Example: faceimgpath "upload/img" and faceimgname "a.jpg" give "upload/img/M_a.jpg".
            ext.newsid > 0 -> NewsDetailActivity.startAction(requireContext(), ext.newsid.toString(), ext.faceimgpath + PublicValue.IMG_SIZE_M + ext.faceimgname)
        }
    }

    override fun OnEveryResume() {
        loadIfNew()
    }

    override fun OnfirstResume() {
    }

    override fun refreshData() {
    }

    override fun initData() {
    }

    override fun initEvent() {
    }

    companion object {
        fun newInstance(cid: String): SearchResultFragment {
            val fragment = SearchResultFragment()
            fragment.arguments = Bundle().apply { putString("cid", cid) }
            return fragment
        }
    }
}
