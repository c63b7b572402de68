/*
 * Covers the subscriptions side of the SG tab. subscriptions switches to it, clicks one of its
 * three tabs and waits for the SubscritNewsItemFragment whose newsType equals the tab index to
 * hold news. Member tests register and log in their own phone number through Reading.logIn before
 * startHome, so home starts with that member stored. Follow state is read from the fans_tv text of
 * each row in the media strip, and lists are compared by news id. The Config qualifiers fix the
 * screen size for all the tests.
 */
package com.garlevel.sgnews.reading

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.reading.Reading.all
import com.garlevel.sgnews.reading.Reading.one
import com.garlevel.sgnews.ui.dialog.MoreMediaDialog
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.home.MediaImageDetailActivity
import com.garlevel.sgnews.ui.home.MediaNewsActivity
import com.garlevel.sgnews.ui.home.MediaNewsDetailActivity
import com.garlevel.sgnews.ui.home.MediaVideoDetailActivity
import com.garlevel.sgnews.ui.home.fragment.SGFragment
import com.garlevel.sgnews.ui.home.fragment.SubcriNewsFragment
import com.garlevel.sgnews.ui.home.fragment.SubscritNewsItemFragment
import com.garlevel.sgnews.ui.home.fragment.VideoFragment
import com.garlevel.sgnews.ui.login.LoginActivity
import com.google.android.material.tabs.TabLayout
import com.garlevel.sgnews.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Subscriptions: the media strip, following, the media dialog and the media news lists. */
@Config(qualifiers = "w360dp-h800dp")
class SubscriptionsTest : AppTest() {
    /** Starts logged out: the member the app keeps in memory would outlive the test's store. */
    @Before
    fun loggedOut() = MMKVUtils.clear()

    /**
     * Ends the test's activities, so no reply still on its way reaches a later test.
     */
    @After
    fun close() = Reading.closeAll()

    /** Switches the SG tab to subscriptions and opens the tab at index (关注, 最新, 热榜). */
    private fun subscriptions(home: HomeActivity, tab: Int = 0): SubscritNewsItemFragment {
        // sub_news_rb switches the SG tab from its news channels to subscriptions.
        home.one<SGFragment>().requireView().findViewById<View>(R.id.sub_news_rb).performClick()
        // The safe call on view lets the wait keep polling while the subscriptions fragment has no
        // view yet. single inside it throws if there are two such fragments.
        AppHost.waitUntil("subscription tabs") { home.all<SubcriNewsFragment>().single().view?.findViewById<TabLayout>(R.id.newstype_tb)?.tabCount == 3 }
        home.one<SubcriNewsFragment>().requireView().findViewById<TabLayout>(R.id.newstype_tb).getTabAt(tab)!!.view.performClick()
        // newsType matches the tab index: 0 is 关注 and 2 is 热榜.
        AppHost.waitUntil("media news") { home.all<SubscritNewsItemFragment>().any { it.newsType == tab && it.newsadapter!!.data.isNotEmpty() } }
        return home.all<SubscritNewsItemFragment>().single { it.newsType == tab }
    }

    /**
     * Adapter ids are strings here (the media page compares them with "2003"), so they are
     * converted to Int to compare with number lists.
     */
    private fun SubscritNewsItemFragment.news() = newsadapter!!.data.map { it.id!!.toInt() }

    private fun SubscritNewsItemFragment.strip() = requireView().findViewById<RecyclerView>(R.id.media_rcy)

    /**
     * Reads each strip row by adapter position. The text is "关注" before a follow and "已关注" after
     * it.
     */
    private fun SubscritNewsItemFragment.follows() =
        (0 until mediaAdapter!!.itemCount).map { AppHost.row(strip(), it).findViewById<TextView>(R.id.fans_tv).text.toString() }

    private fun SubscritNewsItemFragment.tapFollow(position: Int) =
        AppHost.row(strip(), position).findViewById<View>(R.id.fans_tv).performClick()

    @Test
    fun aMemberFollowsAndUnfollowsMediaInTheStripAndTheListFollows() {
        // Logging in before startHome puts the member in the store that home reads when it starts.
        Reading.logIn("13900005201")
        val home = Reading.startHome()
        val follow = subscriptions(home)
        // The strip holds three media accounts for this member.
        AppHost.waitUntil("media strip") { follow.mediaAdapter!!.itemCount == 3 }
        assertEquals(listOf("关注", "关注", "关注"), follow.follows())
        // Following nothing, the list has every media account's news.
        assertEquals(listOf(2001, 2003, 2002, 2004, 2005), follow.news())
        // The video tab loads the categories, and with them the media list, once more.
        home.findViewById<View>(R.id.home_video).performClick()
        AppHost.waitUntil("video channels") { home.one<VideoFragment>().typelist.isNotEmpty() }
        home.findViewById<View>(R.id.home_sg).performClick()
        follow.tapFollow(0)  // 城市交通
        // Following the first account, 城市交通, narrows the list to its two news items, 2001 and
        // 2002.
        AppHost.waitUntil("followed") { follow.news() == listOf(2001, 2002) }
        assertEquals(listOf("已关注", "关注", "关注"), follow.follows())
        follow.tapFollow(0)
        // Unfollowing brings the list back to all five items.
        AppHost.waitUntil("unfollowed") { follow.news().size == 5 }
        assertEquals(listOf("关注", "关注", "关注"), follow.follows())
    }

    @Test
    fun aLoggedOutReaderIsAskedToLogInAndGetsEveryMediasNews() {
        val home = Reading.startHome()
        val follow = subscriptions(home)
        assertEquals(View.VISIBLE, follow.requireView().findViewById<View>(R.id.unlogin_rcy).visibility)
        // For a logged-out reader the strip adapter is never set, so mediaAdapter stays null.
        assertEquals(null, follow.mediaAdapter)
        follow.requireView().findViewById<View>(R.id.unlogin_rcy).performClick()
        // Tapping the login prompt records a start of LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals(listOf(2001, 2003, 2002, 2004, 2005), follow.news())
        // The hot list is ordered by clicks.
        assertEquals(listOf(2004, 2002, 2003, 2005, 2001), subscriptions(home, 2).news())
    }

    @Test
    fun followingInTheMoreMediaDialogClosesItAndReachesTheStrip() {
        Reading.logIn("13900005202")
        val home = Reading.startHome()
        val follow = subscriptions(home)
        AppHost.waitUntil("media strip") { follow.mediaAdapter!!.itemCount == 3 }
        // more_cl opens MoreMediaDialog, which lists the same media accounts.
        follow.requireView().findViewById<View>(R.id.more_cl).performClick()
        AppHost.waitUntil("more media") { home.all<MoreMediaDialog>().isNotEmpty() }
        val media = home.all<MoreMediaDialog>().single().requireView().findViewById<RecyclerView>(R.id.media_rcy)
        // Row 2 in the dialog is the third strip account, so after the follow only index 2 reads
        // 已关注, and the list holds only that account's 2005.
        AppHost.row(media, 2).performClick()  // 健康医生
        AppHost.waitUntil("dialog closed") { home.all<MoreMediaDialog>().isEmpty() }
        AppHost.waitUntil("followed") { follow.news() == listOf(2005) }
        assertEquals(listOf("关注", "关注", "已关注"), follow.follows())
    }

    @Test
    fun aMediaPageListsItsNewsAndFollowingThereReachesTheStripOnReturn() {
        Reading.logIn("13900005203")
        val home = Reading.startHome()
        val follow = subscriptions(home)
        AppHost.waitUntil("media strip") { follow.mediaAdapter!!.itemCount == 3 }
        AppHost.row(follow.strip(), 1).performClick()  // 文化生活
        val next = shadowOf(home).nextStartedActivity
        assertEquals(MediaNewsActivity::class.java.name, next.component!!.className)
        // Opens the recorded intent, so the media page gets the account that row 1 passed in.
        val page = Reading.open(MediaNewsActivity::class.java, next)
        assertEquals("文化生活", page.findViewById<TextView>(R.id.title_tv).text)
        // This adapter holds ids as strings, so they are compared with strings.
        AppHost.waitUntil("media page news") { page.newsadapter!!.data.map { it.id } == listOf("2003", "2004") }
        page.findViewById<View>(R.id.fans_tv).performClick()
        AppHost.waitUntil("followed there") { page.findViewById<TextView>(R.id.fans_tv).text == "已关注" }
        page.findViewById<View>(R.id.back_iv).performClick()
        // After returning from the media page, the strip shows the follow made there on its second
        // row.
        AppHost.waitUntil("strip updated") { follow.follows() == listOf("关注", "已关注", "关注") }
    }

    @Test
    fun mediaNewsRowsAreDrawnAndOpenedByTheirKind() {
        Reading.logIn("13900005204")
        val home = Reading.startHome()
        val follow = subscriptions(home)
        val rows = follow.requireView().findViewById<RecyclerView>(R.id.subnew_rcy)
        // Looks up the row by the id's position in the adapter, so the check follows data order
        // rather than screen order.
        fun row(id: Int) = AppHost.row(rows, follow.news().indexOf(id))
        // An article with a picture, one without, a picture set and a video.
        assertEquals(listOf(0, 1, 0, 5), listOf(2001, 2002, 2003, 2004).map { rows.getChildViewHolder(row(it)).itemViewType })
        // Each click is followed at once by nextStartedActivity, so each recorded start stays
        // paired with the id that was tapped.
        val opened = listOf(2001, 2003, 2004).map {
            row(it).performClick()
            shadowOf(home).nextStartedActivity.let { i -> i.component!!.className to i.getStringExtra("newsId") }
        }
        assertEquals(listOf(MediaNewsDetailActivity::class.java.name to "2001", MediaImageDetailActivity::class.java.name to "2003",
            MediaVideoDetailActivity::class.java.name to "2004"), opened)
    }
}
