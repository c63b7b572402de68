/*
 * Tests the 要闻 channel's SGNewsItemFragment list: paging with pull-up and refresh, row view types,
 * swiping the ViewPager2 between channels, the read-days login gate, and which detail screen a
 * tapped row opens. Each test starts Home through Reading and finds the channel's fragment. rows()
 * gives its RecyclerView, and tap() clicks the row holding a given news id, so taps do not rely on
 * positions. Opened screens are checked through the shadow activity's next started intent instead
 * of being launched.
 */
package com.garlevel.sgnews.reading

import android.view.View
import android.widget.TextView
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.ArticBean
import com.garlevel.sgnews.bean.NewsPub
import com.garlevel.sgnews.reading.Reading.all
import com.garlevel.sgnews.reading.Reading.one
import com.garlevel.sgnews.ui.dialog.GeneralPromptDialog
import com.garlevel.sgnews.ui.home.AllWebViewActivity
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.home.ImageDetailActivity
import com.garlevel.sgnews.ui.home.NewsDetailActivity
import com.garlevel.sgnews.ui.home.fragment.SGNewsFragment
import com.garlevel.sgnews.ui.home.fragment.SGNewsItemFragment
import com.garlevel.sgnews.ui.login.LoginActivity
import com.garlevel.sgnews.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** News list of a channel: pages, refresh, row kinds, the read-days gate and taps. */
class NewsListTest : AppTest() {
    /** Starts logged out: the member the app keeps in memory would outlive the test's store. */
    @Before
    fun loggedOut() = MMKVUtils.clear()

    @After
    fun close() = Reading.closeAll()

    private fun SGNewsItemFragment.rows() = requireView().findViewById<RecyclerView>(R.id.item_news_rcy)

    private fun SGNewsItemFragment.tap(id: Int) {
        // The row is found by news id, since the banner row at position 0 shifts every news row
        // down by one.
        AppHost.row(rows(), newsadapter!!.data.indexOfFirst { it.id == id }).performClick()
    }

    @Test
    fun channelListPagesRefreshesAndOpensATappedRowMarkingItRead() {
        val home = Reading.startHome()
        val news = Reading.channel(home, "要闻")
        val adapter = news.newsadapter!!
        // The banner row, then the first ten news.
        assertEquals(11, adapter.data.size)
        Reading.pull(news, more = true)
        // The second page adds two rows, 11 + 2 = 13, and ends with 1012.
        AppHost.waitUntil("second page") { adapter.data.size == 13 }
        assertEquals(1012, adapter.data.last().id)
        Reading.pull(news, more = false)
        // Refresh replaces the list with the first page again instead of adding to it.
        AppHost.waitUntil("first page again") { adapter.data.size == 11 }

        news.tap(1002)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, next.component!!.className)
        assertEquals("1002", next.getStringExtra("newsId"))
        // The position is looked up in the refreshed list. The row's title colour must turn to
        // color_8e8e once the tap marks it read.
        val position = adapter.data.indexOfFirst { it.id == 1002 }
        AppHost.waitUntil("row drawn as read") {
            AppHost.row(news.rows(), position).findViewById<TextView>(R.id.newstitle_tv).currentTextColor ==
                ContextCompat.getColor(home, R.color.color_8e8e)
        }
    }

    @Test
    fun everyKindOfRowIsDrawnWithItsOwnLayout() {
        val home = Reading.startHome()
        val news = Reading.channel(home, "要闻")
        val data = news.newsadapter!!.data
        fun row(id: Int) = AppHost.row(news.rows(), data.indexOfFirst { it.id == id })
        // itemViewType shows which layout the adapter chose for that row.
        fun kind(id: Int) = news.rows().getChildViewHolder(row(id)).itemViewType
        // Banner, big picture, text, small picture (face image), three pictures (styles 3 and 4),
        // two pictures; video, area and live rows are drawn in their own channels' tests.
        assertEquals(listOf(6, 2, 1, 0, 3, 4, 9), listOf(0, 1001, 1002, 1003, 1004, 1008, 1006).map { kind(it) })
        assertEquals("城市更新十项工程启动", row(1001).findViewById<TextView>(R.id.newstitle_tv).text)
        assertEquals(View.VISIBLE, row(1004).findViewById<View>(R.id.img3_iv).visibility)
        assertEquals(View.VISIBLE, row(1006).findViewById<View>(R.id.img2_iv).visibility)
        // A saved e-paper article, as the e-paper article screen stores it.
        val saved = NewsPub()
        // An ArticBean carries the title, paper name and time. A row holding only that is drawn
        // with its own type, 97.
        saved.articBean = ArticBean("", "2", "编辑部", "", "2020-05-01 08:00:00", "3001", "首钢日报", "版面要闻", "", "",
            0, null, null, null)
        news.newsadapter!!.addData(saved)
        // data is the same adapter list that addData appended to, so the new row sits at data.size
        // - 1.
        val savedRow = AppHost.row(news.rows(), data.size - 1)
        assertEquals(97, news.rows().getChildViewHolder(savedRow).itemViewType)
        assertEquals("版面要闻", savedRow.findViewById<TextView>(R.id.newstitle_tv).text)
        // The source line starts with the paper name, a full-width bar and the date part of the
        // time.
        assertTrue(savedRow.findViewById<TextView>(R.id.source_tv).text.startsWith("首钢日报｜2020-05-01"))
    }

    @Test
    fun firstChannelStillPagesAfterSwipingToTheFourthAndBack() {
        val home = Reading.startHome()
        val news = Reading.channel(home, "要闻")
        val pager = home.one<SGNewsFragment>().requireView().findViewById<ViewPager2>(R.id.news_vp)
        // Moves out to the fourth channel and back one page at a time, idling a second per step so
        // each smooth scroll settles. The first channel must still load a second page afterwards.
        for (page in listOf(1, 2, 3, 2, 1, 0)) {
            pager.setCurrentItem(page, true)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        Reading.pull(news, more = true)
        AppHost.waitUntil("second page") { news.newsadapter!!.data.size == 13 }
    }

    @Test
    fun aSwipeFromTheFirstChannelLoadsTheSecond() {
        val home = Reading.startHome()
        Reading.channel(home, "要闻")
        val pager = home.one<SGNewsFragment>().requireView().findViewById<ViewPager2>(R.id.news_vp)
        pager.beginFakeDrag()
        repeat(12) {
            // Twelve steps of 6% of the width each, 72% in all, drag toward the next page. The 16
            // ms idle after each step stands in for a frame.
            pager.fakeDragBy(-pager.width * 0.06f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        pager.endFakeDrag()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The second stored channel is the one the pager lands on, and its fragment is found by
        // cid.
        val cid = MMKVUtils.getChannelbeanList()[1].id
        AppHost.waitUntil("second channel's rows") {
            home.all<SGNewsItemFragment>().single { it.cid == cid }.newsadapter!!.data.isNotEmpty()
        }
    }

    private fun loginPrompt(home: HomeActivity) =
        home.all<GeneralPromptDialog>().singleOrNull { it.tipstr == "您还没有登录,现在去登录吗?" }

    @Test
    fun rowOlderThanTheReadDaysAsksALoggedOutReaderToLogInFirst() {
        val home = Reading.startHome()
        val news = Reading.channel(home, "要闻")
        Reading.pull(news, more = true)
        AppHost.waitUntil("second page") { news.newsadapter!!.data.size == 13 }
        // 1012 is 45 days old; the server's window is 30 days.
        news.tap(1012)
        AppHost.waitUntil("login prompt") { loginPrompt(home) != null }
        // While the prompt is up, no screen has been started.
        assertNull(shadowOf(home).nextStartedActivity)
        loginPrompt(home)!!.requireView().findViewById<View>(R.id.sure_bt).performClick()
        AppHost.waitUntil("prompt closed") { loginPrompt(home) == null }
        // Confirming closes the prompt and starts LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // Once logged in, the same old row opens its detail screen.
        Reading.logIn("13900005101")
        news.tap(1012)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, next.component!!.className)
        assertEquals("1012", next.getStringExtra("newsId"))
    }

    @Test
    fun aTapOpensTheDetailScreenOfTheRowsKind() {
        val home = Reading.startHome()
        val news = Reading.channel(home, "要闻")
        news.tap(1005)  // a picture set
        val pictures = shadowOf(home).nextStartedActivity
        assertEquals(ImageDetailActivity::class.java.name, pictures.component!!.className)
        assertEquals("1005", pictures.getStringExtra("newsId"))
        news.tap(1007)  // a link
        val link = shadowOf(home).nextStartedActivity
        assertEquals(AllWebViewActivity::class.java.name, link.component!!.className)
        assertEquals("专题：我们的节日", link.getStringExtra("title"))
        // The link row's url goes into the intent along with the row's own title.
        assertTrue(link.getStringExtra("url")!!.endsWith("/sgApp/html/aboutus.htm"))
        news.tap(1003)  // an article, with its face picture for sharing
        val article = shadowOf(home).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, article.component!!.className)
        // The article intent also carries the face picture as imgurl.
        assertTrue(article.getStringExtra("imgurl")!!.endsWith("/M_green.png"))
    }
}
