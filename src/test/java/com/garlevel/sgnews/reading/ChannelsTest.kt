/*
 * Checks the channel tabs built at start-up against the server's list and what MMKV stores, and
 * the upgrade prompt that compares the installed versionName with the server's. channelTabs waits
 * for SGNewsFragment's TabLayout to fill and reads its names. upgradePrompt sets the installed
 * version on the shadow package manager before each fresh Home start and returns the prompt, if
 * any.
 */
package com.garlevel.sgnews.reading

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.CategoryBean
import com.garlevel.sgnews.reading.Reading.all
import com.garlevel.sgnews.reading.Reading.one
import com.garlevel.sgnews.ui.dialog.GeneralPromptDialog
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.home.fragment.SGNewsFragment
import com.garlevel.sgnews.utils.MMKVUtils
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** SG news channels: the channel tabs, the stored settings and the upgrade prompt. */
class ChannelsTest : AppTest() {
    /** Starts logged out: the member the app keeps in memory would outlive the test's store. */
    @Before
    fun loggedOut() = MMKVUtils.clear()

    @After
    fun close() = Reading.closeAll()

    private fun channelTabs(home: HomeActivity): List<String> {
        val tabs = home.one<SGNewsFragment>().requireView().findViewById<TabLayout>(R.id.newstype_tb)
        AppHost.waitUntil("channel tabs") { tabs.tabCount > 0 }
        return Reading.tabNames(tabs)
    }

    @Test
    fun firstStartShowsServerChannelsLessOtherKindsAndKeepsThem() {
        val home = Reading.startHome()
        // The video (showType 2) and e-paper (3) kinds have their own bottom tabs.
        assertEquals(listOf("要闻", "区域号", "直播", "图片"), channelTabs(home))
        assertEquals(listOf("1", "4", "5", "6"), MMKVUtils.getChannelbeanList().map { it.id })
        // Start-up also stores the server's read-days value of 30 and an advert.
        assertEquals(30, MMKVUtils.getreadDays())
        assertNotNull(MMKVUtils.getAdvert())
    }

    @Test
    fun laterStartKeepsSavedOrderOfChannelsTheServerStillHas() {
        // The stored list puts 图片 first, then channel 99, then 要闻. 99 is missing from the result,
        // so a stored channel the server lacks is dropped while the saved order of the rest is
        // kept.
        val gone = CategoryBean("0", "99", "停办", "0", "1", "列表", "9", "")
        val picture = CategoryBean("0", "6", "图片", "0", "1", "列表", "6", "")
        val news = CategoryBean("1", "1", "要闻", "0", "1", "列表", "1", "")
        // Saved as JSON before Home starts, so start-up finds it.
        MMKVUtils.setChannelItem(GsonUtils.toJson(arrayListOf(picture, gone, news)))
        val home = Reading.startHome()
        assertEquals(listOf("图片", "要闻"), channelTabs(home))
        assertEquals(listOf("6", "1"), MMKVUtils.getChannelbeanList().map { it.id })
    }

    private fun upgradePrompt(installed: String): GeneralPromptDialog? {
        val app = RuntimeEnvironment.getApplication()
        // Changes the versionName the app reads for itself, so each call can fake a different
        // installed version.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = installed
        val home = Reading.startHome()
        channelTabs(home)
        // Null when no prompt is shown, or when several are.
        return home.all<GeneralPromptDialog>().singleOrNull()
    }

    private fun GeneralPromptDialog.shows(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun newerServerVersionAsksToUpgradeAndANewMajorOrMinorOneInsists() {
        // The server offers 3.0.7.
        assertEquals(null, upgradePrompt("3.0.7"))
        // 3.0.5 differs from 3.0.7 only in the last part, which gives the optional prompt with
        // cancel and confirm.
        val optional = upgradePrompt("3.0.5")!!
        assertTrue(optional.requireView().findViewById<TextView>(R.id.content_tv).text.startsWith("发现新版本"))
        assertTrue(optional.shows(R.id.cancel_btn) && optional.shows(R.id.sure_bt) && !optional.shows(R.id.only_sure_bt))
        // 2.9.9 differs in the major part, which gives the forced prompt with the single confirm
        // button only.
        val forced = upgradePrompt("2.9.9")!!
        assertTrue(!forced.shows(R.id.normal_ll) && forced.shows(R.id.only_sure_bt))
    }
}
