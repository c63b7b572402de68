/*
 * Shows the stored search history until the first accepted search, then switches to a tab pager of
 * result pages. The keyboard search key, the search icon and a tap on a history entry all lead to
 * search(key). search() saves the keyword, swaps the visible views, builds the pages on the first
 * search only, and hands the keyword to every page. showHistory() rebuilds the history list from
 * the store whenever it is shown or cleared.
 */
package com.garlevel.sgnews.ui.search

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.oversea.baselib.toast.ToastUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayoutMediator
import com.garlevel.sgnews.R
import com.garlevel.sgnews.databinding.ActivitySearchBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.home.adapter.SGNewsVPAdapter
import com.garlevel.sgnews.utils.MMKVUtils

/**
 * News search. Before a search the stored history shows (latest first, tap to search again, clear
 * wipes it); a search saves the keyword and shows one result page per saved channel.
 */
class SearchActivity : BaseUserVMActivity<SearchViewModle, ActivitySearchBinding>() {
    companion object {
        fun startAction(fromContext: Context) {
            fromContext.startActivity(Intent(fromContext, SearchActivity::class.java))
        }
    }

    /**
     * Filled by initPages on the first accepted search and reused for every later keyword;
     * search() casts each entry to SearchResultFragment.
     */
    private val pages = ArrayList<Fragment>()
    /**
     * Holds the list built by showHistory, so a click position indexes the de-duplicated,
     * newest-first list.
     */
    private val historyAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.histry_item) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.content_tv, item)
        }
    }

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.cancleTv.setOnClickListener { finish() }
        // The tabs and pager stay hidden until search() accepts a keyword and hides the history
        // block in their place.
        binding.newstypeTb.visibility = View.GONE
        binding.newsVp.visibility = View.GONE
        binding.historyRcy.layoutManager = LinearLayoutManager(this)
        binding.historyRcy.adapter = historyAdapter
        // The entry is put in the field with the cursor at its end and then searched; search()
        // stores it again, so it is first the next time history is listed.
        historyAdapter.setOnItemClickListener { _, _, position ->
            val key = historyAdapter.data[position]
            binding.sousuoTips.setText(key)
            binding.sousuoTips.setSelection(key.length)
            search(key)
        }
        // After wiping, showHistory reads an empty store and hides the history block.
        binding.clearIv.setOnClickListener {
            MMKVUtils.clearHistorySearch()
            showHistory()
        }
        // Single line plus IME_ACTION_SEARCH gives the keyboard a search key; the listener returns
        // true only for that action, leaving other actions to their default handling.
        binding.sousuoTips.setSingleLine()
        binding.sousuoTips.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding.sousuoTips.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(v.text.toString().trim())
                true
            } else {
                false
            }
        }
        // Trims like the keyboard path, so blank input reaches the empty check in search().
        binding.iconSousuo.setOnClickListener { search(binding.sousuoTips.text.toString().trim()) }
        showHistory()
    }

    private fun showHistory() {
        // Stored as "a##*b##*c" in search order, repeats included.
        val history = MMKVUtils.getHistorySearch().split("##*").filter { it.isNotEmpty() }.reversed().distinct()
        historyAdapter.setList(history)
        binding.histyView.visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun search(key: String) {
        // A blank keyword only shows the toast: nothing is stored and no pages are built.
        if (key.isEmpty()) {
            ToastUtils.show("请输入搜索内容")
            return
        }
        MMKVUtils.setHistorySearch(key)
        KeyboardUtils.hideSoftInput(this)
        binding.histyView.visibility = View.GONE
        binding.newstypeTb.visibility = View.VISIBLE
        binding.newsVp.visibility = View.VISIBLE
        // Pages are built once per activity, so a channel list stored after the first search is
        // not picked up here.
        if (pages.isEmpty()) initPages()
        // Each page stores the keyword and fetches it at once only if it is resumed, otherwise on
        // its next resume.
        pages.forEach { (it as SearchResultFragment).search(key) }
    }

    /**
     * One page per channel the user keeps (MMKV "channel"); before any channel list is stored, a
     * single page searches all channels.
     */
    private fun initPages() {
        // A missing channel list is treated like an empty one and falls through to the single
        // fallback page.
        val channels = MMKVUtils.getChannelbeanList() ?: arrayListOf()
        val names = ArrayList<String>()
        channels.forEach {
            names.add(it.name)
            pages.add(SearchResultFragment.newInstance(it.id))
        }
        if (pages.isEmpty()) {
            names.add("全部")
            pages.add(SearchResultFragment.newInstance(""))
        }
        binding.newsVp.adapter = SGNewsVPAdapter(this, pages)
        // All pages stay alive, as on the home pager: a page rebuilt by the adapter would keep a cleared ViewModel.
        binding.newsVp.offscreenPageLimit = pages.size
        // names and pages were filled in the same loop, so a tab position picks the title of the
        // page at that index.
        TabLayoutMediator(binding.newstypeTb, binding.newsVp) { tab, position ->
            val view = LayoutInflater.from(this).inflate(R.layout.tab_view, null)
            view.findViewById<TextView>(R.id.content_tv).text = names[position]
            tab.customView = view
        }.attach()
    }
}
