/*
 * Checks the 活动 tab of home. openActivities opens home on that tab through Tabs.home and waits
 * until the activity types show as three tabs. shownActivities reads the rows of the page the
 * ViewPager2 currently shows, keyed by title. One test follows an activity to its detail page, its
 * web view URL and its share dialog. The other checks each tab's text style as the selection
 * moves. home and act are lateinit and set only by openActivities, so each test calls it first.
 */
package com.garlevel.sgnews.tabs

import android.graphics.Typeface
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.tabs.Tabs.fragment
import com.garlevel.sgnews.tabs.Tabs.text
import com.garlevel.sgnews.AppHost.toast
import com.garlevel.sgnews.ui.dialog.ShareDialog
import com.garlevel.sgnews.ui.home.ActDetailActivity
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.home.fragment.ActFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * Fixes the screen size, so the text sizes compared in looksSelected come from known resources.
 */
@Config(qualifiers = "w411dp-h914dp")
class ActTabTest : AppTest() {
    private lateinit var home: HomeActivity
    private lateinit var act: ActFragment
    /**
     * Looked up again on every read from the ActFragment's current view.
     */
    private val tabs: TabLayout get() = act.requireView().findViewById(R.id.act_tab)

    /** Home → 活动, until the activity types are tabs. */
    private fun openActivities() {
        home = Tabs.home(R.id.home_act)
        act = fragment<ActFragment>(home)!!
        AppHost.waitUntil("activity tabs") { tabs.tabCount == 3 }
    }

    private fun tabText(position: Int): TextView = tabs.getTabAt(position)!!.customView!!.findViewById(R.id.content_tv)

    /** The activity rows of the page the activities pager shows, by title. */
    private fun shownActivities(count: Int): Map<String, View> {
        val pager = act.requireView().findViewById<ViewPager2>(R.id.news_vp)
        // Takes the page fragment from mewsFrammentlist at the pager's current item, so the rows
        // belong to the selected tab.
        val page = act.mewsFrammentlist[pager.currentItem]
        AppHost.waitUntil("activities page") { page.view != null }
        val list = page.requireView().findViewById<RecyclerView>(R.id.item_news_rcy)
        AppHost.waitUntil("$count activities") { list.adapter?.itemCount == count }
        // Keys rows by title text. associateBy keeps only the last row when two titles match.
        return AppHost.rows(list, count).associateBy { text(it, R.id.content_tv) }
    }

    @Test
    fun activityTypesAreTabsAndAStartedActivityOpensItsPage() {
        openActivities()
        assertEquals(listOf("全部", "报名", "投票"), (0 until 3).map { tabText(it).text.toString() })
        val all = shownActivities(3)
        assertEquals(setOf("亲子阅读营报名", "最美街巷评选投票", "夏日摄影大赛"), all.keys)

        all.getValue("最美街巷评选投票").performClick()
        // An activity that has not started only shows a toast, and assertNull confirms that
        // nothing was started.
        AppHost.waitUntil("not started") { toast() == "活动未开始" }
        assertNull(shadowOf(home).nextStartedActivity)

        all.getValue("亲子阅读营报名").performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(ActDetailActivity::class.java.name, next.component!!.className)
        // Builds the detail screen from the recorded intent, so it gets the activity that the row
        // passed in.
        val detail = Robolectric.buildActivity(ActDetailActivity::class.java, next).setup().get()
        assertEquals("亲子阅读营报名", text(detail.window.decorView, R.id.title_tv))
        val page = shadowOf(detail.findViewById<WebView>(R.id.all_webview)).lastLoadedUrl
        // Only the prefix, with type=1 and relationid=4001, is checked. The parameters after it
        // are not. The URL is the failure message.
        assertTrue(page, page.startsWith("${AppHost.baseUrl}/sgApp/getActiveDetails.do?type=1&relationid=4001&"))
        detail.findViewById<View>(R.id.right_iv).performClick()
        AppHost.waitUntil("share dialog") { fragment<ShareDialog>(detail)?.view != null }
        // Clearing the log first means the single ShareAction entry comes from this tap.
        ShadowLog.clear()
        fragment<ShareDialog>(detail)!!.requireView().findViewById<View>(R.id.wx_login).performClick()
        assertEquals("WEIXIN sharing is unavailable in this build", ShadowLog.getLogsForTag("ShareAction").single().msg)

        // Tab 2, 投票, shows only the voting activity.
        tabs.getTabAt(2)!!.view.performClick()
        assertEquals(setOf("最美街巷评选投票"), shownActivities(1).keys)
    }

    private fun looksSelected(position: Int): Boolean {
        val tv = tabText(position)
        // Selected means bold text in color_003 at sp_17.
        val selected = tv.typeface == Typeface.DEFAULT_BOLD &&
            tv.currentTextColor == ContextCompat.getColor(home, R.color.color_003) &&
            tv.textSize == home.resources.getDimensionPixelSize(R.dimen.sp_17).toFloat()
        // Unselected means non-bold white text at sp_15.
        val plain = tv.typeface != Typeface.DEFAULT_BOLD &&
            tv.currentTextColor == ContextCompat.getColor(home, R.color.white) &&
            tv.textSize == home.resources.getDimensionPixelSize(R.dimen.sp_15).toFloat()
        // Fails when a tab matches both styles or neither, so each tab must match exactly one.
        assertTrue("tab $position has neither look", selected != plain)
        return selected
    }

    @Test
    fun tabsKeepTheirOwnLookAsTheSelectionMoves() {
        openActivities()
        assertEquals(listOf(true, false, false), (0 until 3).map { looksSelected(it) })
        tabs.getTabAt(1)!!.view.performClick()
        assertEquals(listOf(false, true, false), (0 until 3).map { looksSelected(it) })
        // Clicking tab 1 also moves the activities pager to page 1.
        assertEquals(1, act.requireView().findViewById<ViewPager2>(R.id.news_vp).currentItem)
    }
}
