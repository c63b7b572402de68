package com.garlevel.sgnews

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.splash.AuthProcActivity
import com.garlevel.sgnews.ui.splash.GuideActivity
import com.garlevel.sgnews.ui.splash.SplashActivity
import com.garlevel.sgnews.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() = AppHost.useServer()

    private fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    @Test
    fun firstStartReachesHomeThroughTermsAndGuide() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcherIntent()).setup().get()
        val terms = follow(splash, AuthProcActivity::class.java)
        terms.findViewById<android.view.View>(R.id.agree_tv).performClick()
        val guide = follow(terms, GuideActivity::class.java)
        val pager = guide.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.guid_vp)
        pager.setCurrentItem(2, false)
        AppHost.waitUntil("guide page 3") { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2) != null }
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val home = follow(guide, HomeActivity::class.java)
        assertTrue(!MMKVUtils.getFirstIn())
        AppHost.waitUntil("home content") { AppHost.visibleTexts(home).isNotEmpty() }
        println(AppHost.visibleTexts(home))
    }
}
