/*
 * Drives the app's launch under Robolectric against the stub news server. On a first start it goes
 * from the splash screen through the terms and the guide to home. On a later start it goes
 * straight to home, and once an advert is stored, the splash screen waits on its skip button. It
 * also checks that each home tab shows content the server sent. Each test starts from a plain
 * phone, and every move to the next screen goes through the intent the current screen actually
 * started.
 */
package com.garlevel.sgnews

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.splash.AuthProcActivity
import com.garlevel.sgnews.ui.splash.GuideActivity
import com.garlevel.sgnews.ui.splash.SplashActivity
import com.garlevel.sgnews.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {
    @Before
    fun setUp() = AppHost.plainPhone()

    /**
     * Returns the manifest's launcher intent, so the splash screen starts the way the system would
     * start it; `!!` fails the test if there is no launcher activity.
     */
    private fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    /**
     * Unlike AppHost.follow, this builds the next activity from the started intent as it is,
     * without setting its class first.
     */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    @Test
    fun firstStartReachesHomeThroughTermsAndGuide() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcherIntent()).setup().get()
        val terms = follow(splash, AuthProcActivity::class.java)
        // Accepting the terms is what makes the terms screen start the guide.
        terms.findViewById<android.view.View>(R.id.agree_tv).performClick()
        val guide = follow(terms, GuideActivity::class.java)
        val pager = guide.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.guid_vp)
        // Jumps to the third page without a smooth scroll. ViewPager2's first child is its inner
        // RecyclerView, and that page's holder only exists after layout, which is why the wait
        // follows.
        pager.setCurrentItem(2, false)
        AppHost.waitUntil("guide page 3") { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2) != null }
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val home = follow(guide, HomeActivity::class.java)
        // After the guide, the first-start flag must be cleared, so later starts skip the terms
        // and the guide.
        assertTrue(!MMKVUtils.getFirstIn())
        // The news list comes over the network, so the check waits for it.
        AppHost.waitUntil("the news list") { AppHost.visibleTexts(home).any { it.startsWith("新闻中心") } }
    }

    @Test
    fun laterStartGoesFromSplashToHomeShowingTheStoredAdvert() {
        // Marks the app as already started, so the splash screen goes straight to home.
        MMKVUtils.setFirstIn(false)
        val plain = Robolectric.buildActivity(SplashActivity::class.java, launcherIntent()).setup().get()
        val home = follow(plain, HomeActivity::class.java)
        // home's channel list brings the advert, which the app keeps for the next start
        AppHost.waitUntil("the stored advert") { MMKVUtils.getAdvert() != null }
        // Home is finished before the splash screen is started again.
        home.finish()

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcherIntent()).setup().get()
        val skip = splash.findViewById<TextView>(R.id.skip_tv)
        assertEquals(View.VISIBLE, skip.visibility)
        // With a stored advert, the splash screen starts nothing by itself; the skip button leads
        // home.
        assertNull(shadowOf(splash).peekNextStartedActivity())
        skip.performClick()
        follow(splash, HomeActivity::class.java)
    }

    @Test
    fun homeTabsEachShowWhatTheServerSent() {
        MMKVUtils.setFirstIn(false)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val expected = listOf<Pair<Int, (String) -> Boolean>>(
            R.id.home_video to { it == "视频：新大桥合龙" },              // a video channel's list
            R.id.home_pager to { it.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) }, // the latest issue's date
            R.id.home_sg to { it == "城市更新十项工程启动" },             // the first channel's news
            R.id.home_act to { it == "亲子阅读营报名" },                 // the activities
            R.id.home_mine to { it == "便民缴费" }                      // the services menu
        )
        // Each tab's click must show page `page`. The fragment is looked up by the tag "f" plus
        // its index, so the list's order must match the pager's page order.
        expected.forEachIndexed { page, (tab, shows) ->
            home.findViewById<View>(tab).performClick()
            AppHost.waitUntil("tab $page") {
                // Comparing with true makes a missing fragment or view count as not yet shown.
                home.supportFragmentManager.findFragmentByTag("f$page")?.view?.let { AppHost.visibleTexts(it).any(shows) } == true
            }
        }
    }
}
