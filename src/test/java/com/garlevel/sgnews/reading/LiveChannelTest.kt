/*
 * Covers the live channel's rows, the LinkDetailActivity a live row opens, and
 * NewsViewModel.getLiveNews called without any screen. The first test reads the state text of
 * three lives in list order. It then builds the link screen from the intent home started and
 * checks its loaded url and its share button.
 */
package com.garlevel.sgnews.reading

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.ui.home.LinkDetailActivity
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel
import com.garlevel.sgnews.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Live channel (showType "5"): live rows and their link screen. */
class LiveChannelTest : AppTest() {
    /** Starts logged out: the member the app keeps in memory would outlive the test's store. */
    @Before
    fun loggedOut() = MMKVUtils.clear()

    @After
    fun close() = Reading.closeAll()

    @Test
    fun liveChannelShowsEachLivesStateAndATapOpensItsLink() {
        val home = Reading.startHome()
        val live = Reading.channel(home, "直播")
        val rows = live.requireView().findViewById<RecyclerView>(R.id.item_news_rcy)
        assertEquals(listOf(1053, 1051, 1052), live.newsadapter!!.data.map { it.id })
        assertEquals(listOf("未开始", "进行中", "已结束"),
            (0..2).map { AppHost.row(rows, it).findViewById<TextView>(R.id.statue_tv).text.toString() })
        AppHost.row(rows, 1).performClick()
        // The tap starts the link screen from home, and the intent carries the live's title and
        // its share image url.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(LinkDetailActivity::class.java.name, next.component!!.className)
        assertEquals("直播：市政府新闻发布会", next.getStringExtra("title"))
        assertTrue(next.getStringExtra("shareimg")!!.endsWith("/M_orange.png"))
        // The screen is built from that same intent, so the extras checked above are what it
        // receives.
        val link = Reading.open(LinkDetailActivity::class.java, next)
        val page = shadowOf(link.findViewById<WebView>(R.id.browserBody)).lastLoadedUrl
        // page is passed as the message so a failure shows the url that was loaded.
        assertTrue(page, page.endsWith("/sgApp/shareNews.do?newsid=1051"))
        assertEquals(View.VISIBLE, link.findViewById<View>(R.id.share).visibility)
    }

    @Test
    fun theOtherLiveCallReadsTheSameListField() {
        AppHost.useServer()
        val model = NewsViewModel()
        model.getLiveNews(-1)
        AppHost.waitUntil("live list") { model.newlistData.value != null }
        // The value is a Success wrapping the list, and its ids match the channel's rows in the
        // first test.
        assertEquals(listOf(1053, 1051, 1052), (model.newlistData.value as Success).value!!.map { it.id })
    }
}
