/*
 * Drives the search screen against the server set up by Reading.startHome, each test starting from
 * an empty store. A test reaches SearchActivity through a search bar or opens it directly, submits
 * a keyword through the editor action, then reads the SearchResultFragment page for one channel
 * id. Starts that an activity records are taken from Robolectric's shadow and opened with
 * Reading.open, so closeAll ends them after the test. The history checks open a second search
 * screen to see what the store kept from the first.
 */
package com.garlevel.sgnews.reading

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.reading.Reading.all
import com.garlevel.sgnews.reading.Reading.one
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.home.NewsDetailActivity
import com.garlevel.sgnews.ui.home.fragment.ActFragment
import com.garlevel.sgnews.ui.home.fragment.SGFragment
import com.garlevel.sgnews.ui.home.fragment.VideoFragment
import com.garlevel.sgnews.ui.search.SearchActivity
import com.garlevel.sgnews.ui.search.SearchResultFragment
import com.garlevel.sgnews.utils.MMKVUtils
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Search: keyword results per channel, paging, the search history and the search bars. */
class SearchTest : AppTest() {
    /**
     * Emptying the store before each test means no member, first-run flag or search history
     * carries over from an earlier test.
     */
    @Before
    fun loggedOut() = MMKVUtils.clear()

    /**
     * Ends every activity opened through Reading, newest first, so late replies cannot reach a
     * later test's screens.
     */
    @After
    fun close() = Reading.closeAll()

    /** Home, with its channels saved, then the search screen from the SG tab's search bar. */
    private fun openSearch(): Pair<HomeActivity, SearchActivity> {
        val home = Reading.startHome()
        // Waiting for the 要闻 list's first page means home has finished loading its channels before
        // the search bar is tapped.
        Reading.channel(home, "要闻")
        home.one<SGFragment>().requireView().findViewById<View>(R.id.sousuo_cl).performClick()
        // Robolectric records the start instead of performing it. nextStartedActivity takes that
        // intent, and it is passed to Reading.open so the search screen gets the same extras.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, next.component!!.className)
        return home to Reading.open(SearchActivity::class.java, next)
    }

    /**
     * Fires IME_ACTION_SEARCH on the box, which is what the keyboard's search key sends. Nothing
     * waits here, so callers wait through results.
     */
    private fun SearchActivity.search(key: String) {
        val box = findViewById<EditText>(R.id.sousuo_tips)
        box.setText(key)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** The results page of the channel, once it shows results. */
    private fun SearchActivity.results(cid: String): SearchResultFragment {
        // A page that exists but is still empty does not satisfy the wait, so single below sees a
        // loaded page. single throws if two pages share the cid.
        AppHost.waitUntil("results in $cid") {
            supportFragmentManager.fragments.filterIsInstance<SearchResultFragment>().any { it.cid == cid && it.newsadapter!!.data.isNotEmpty() }
        }
        return supportFragmentManager.fragments.filterIsInstance<SearchResultFragment>().single { it.cid == cid }
    }

    /**
     * Ids come back in adapter order, so comparing them with a list checks the order as well as
     * the content.
     */
    private fun SearchResultFragment.ids() = newsadapter!!.data.map { it.id }

    @Test
    fun keywordResultsShowPerChannelAndTheKeywordIsRemembered() {
        val (_, search) = openSearch()
        // With a fresh store there is no history yet, so the history panel starts hidden.
        assertEquals(View.GONE, search.findViewById<View>(R.id.histy_view).visibility)
        search.search("新闻")
        val tabs = search.findViewById<TabLayout>(R.id.newstype_tb)
        assertEquals(listOf("要闻", "区域号", "直播", "图片"), Reading.tabNames(tabs))
        assertEquals(listOf(1012), search.results("1").ids())
        // Tab index 2 is 直播, and its results page has the cid "5".
        tabs.getTabAt(2)!!.view.performClick()
        assertEquals(listOf(1051), search.results("5").ids())

        // Opened without an intent, this screen shows the stored history. Tapping its first row
        // reruns 新闻 and gives the same 要闻 result.
        val again = Reading.open(SearchActivity::class.java)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.histy_view).visibility)
        val history = again.findViewById<RecyclerView>(R.id.history_rcy)
        AppHost.row(history, 0).performClick()
        assertEquals(listOf(1012), again.results("1").ids())
    }

    @Test
    fun historyListsLatestFirstOnceEachAndClears() {
        val (_, search) = openSearch()
        search.search("新闻")
        search.search("城市")
        search.search("新闻")
        search.search("")  // asks for a keyword and is not kept
        val again = Reading.open(SearchActivity::class.java)
        val history = again.findViewById<RecyclerView>(R.id.history_rcy)
        // 新闻 was searched last, so it comes first and is not listed twice. That leaves two rows
        // from the three searches that are kept.
        assertEquals(listOf("新闻", "城市"), (0 until history.adapter!!.itemCount).map {
            AppHost.row(history, it).findViewById<android.widget.TextView>(R.id.content_tv).text.toString()
        })
        again.findViewById<View>(R.id.clear_iv).performClick()
        assertEquals(View.GONE, again.findViewById<View>(R.id.histy_view).visibility)
        // Clearing also empties the stored history string, not just the panel.
        assertEquals("", MMKVUtils.getHistorySearch())
    }

    @Test
    fun resultsLoadMoreAndAnOldOneOpensWithoutLogin() {
        val (_, search) = openSearch()
        search.search("。")  // in every article of the channel
        val news = search.results("1")
        // The first page holds 10 rows. The load-more below appends 2, for 12.
        assertEquals(10, news.ids().size)
        Reading.pull(news, more = true)
        AppHost.waitUntil("second page") { news.ids().size == 12 }
        // 1012 is older than the read days; search results open it anyway.
        AppHost.row(news.requireView().findViewById(R.id.item_news_rcy), news.ids().indexOf(1012)).performClick()
        val next = shadowOf(search).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, next.component!!.className)
        assertEquals("1012", next.getStringExtra("newsId"))
    }

    @Test
    fun theVideoAndActivitiesSearchBarsOpenSearchToo() {
        val home = Reading.startHome()
        home.findViewById<View>(R.id.home_video).performClick()
        home.one<VideoFragment>().requireView().findViewById<View>(R.id.sousuo_cl).performClick()
        // Each call to nextStartedActivity takes one recorded start, so the next assert sees the
        // activities tab's start and not the video one.
        assertEquals(SearchActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.findViewById<View>(R.id.home_act).performClick()
        home.one<ActFragment>().requireView().findViewById<View>(R.id.sousuo_cl).performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
