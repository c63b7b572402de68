/*
 * Checks the video tab of home. videoTab switches to it and waits for its channel tabs. list waits
 * for the SGNewsItemFragment of a channel id to hold rows. tap clicks the row with a given news
 * id. With this data, the 新闻视频 tab has cid "21" and 纪录片 has "22". Each test starts with an empty
 * store and ends its activities afterwards.
 */
package com.garlevel.sgnews.reading

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.reading.Reading.all
import com.garlevel.sgnews.reading.Reading.one
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.home.VideoDetailActivity
import com.garlevel.sgnews.ui.home.fragment.SGNewsItemFragment
import com.garlevel.sgnews.ui.home.fragment.VideoFragment
import com.garlevel.sgnews.utils.MMKVUtils
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Video tab: the video channels (children of showType "2") and their lists. */
class VideoTabTest : AppTest() {
    /**
     * Empties the store, so each test starts logged out with no saved channels.
     */
    @Before
    fun loggedOut() = MMKVUtils.clear()

    /**
     * Ends the activities opened through Reading after each test.
     */
    @After
    fun close() = Reading.closeAll()

    private fun videoTab(home: HomeActivity): TabLayout {
        home.findViewById<android.view.View>(R.id.home_video).performClick()
        val tabs = home.one<VideoFragment>().requireView().findViewById<TabLayout>(R.id.newstype_tb)
        AppHost.waitUntil("video channels") { tabs.tabCount > 0 }
        return tabs
    }

    private fun list(home: HomeActivity, cid: String): SGNewsItemFragment {
        // Waits until that channel's list has rows. single then throws if more than one fragment
        // carries the cid.
        AppHost.waitUntil("video list $cid") { home.all<SGNewsItemFragment>().any { it.cid == cid && it.newsadapter!!.data.isNotEmpty() } }
        return home.all<SGNewsItemFragment>().single { it.cid == cid }
    }

    private fun SGNewsItemFragment.tap(id: Int) {
        val rows = requireView().findViewById<RecyclerView>(R.id.item_news_rcy)
        // Finds the row by the adapter position of the id, not by where it sits on screen.
        AppHost.row(rows, newsadapter!!.data.indexOfFirst { it.id == id }).performClick()
    }

    @Test
    fun videoTabShowsTheVideoChannelsAndPlaysAVideo() {
        val home = Reading.startHome()
        val tabs = videoTab(home)
        assertEquals(listOf("新闻视频", "纪录片"), Reading.tabNames(tabs))
        val news = list(home, "21")
        assertEquals(listOf(1021, 1022, 1023), news.newsadapter!!.data.map { it.id })
        val rows = news.requireView().findViewById<RecyclerView>(R.id.item_news_rcy)
        val video = AppHost.row(rows, 0)
        // The first row, 1021, is drawn with view type 5 and shows its play time text.
        assertEquals(5, rows.getChildViewHolder(video).itemViewType)
        assertEquals("1:35", video.findViewById<TextView>(R.id.playtime_tv).text)
        news.tap(1021)
        val next = shadowOf(home).nextStartedActivity
        // A video row starts VideoDetailActivity, passing the id as the "newsId" string extra.
        assertEquals(VideoDetailActivity::class.java.name, next.component!!.className)
        assertEquals("1021", next.getStringExtra("newsId"))
        // Selecting the second tab, 纪录片, loads the list for cid "22".
        tabs.getTabAt(1)!!.view.performClick()
        assertEquals(listOf(1031), list(home, "22").newsadapter!!.data.map { it.id })
    }

    @Test
    fun anAudioRowOpensThePlayerToo() {
        val home = Reading.startHome()
        videoTab(home)
        // 1023 is the third row of the "21" list, and it also opens VideoDetailActivity.
        list(home, "21").tap(1023)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, next.component!!.className)
        assertEquals("1023", next.getStringExtra("newsId"))
    }
}
