/*
 * Exercises the mine tab of HomeActivity: the member header, the night-mode and push switches, the
 * menu grids, logout, cache clearing, and the version check with its APK download. Tests reach the
 * tab through Account.mineTab() and find menu cells by their label with menu(). Each click is then
 * followed through a dialog, a toast or the next started intent. Network and download steps finish
 * later, so assertions after them wait through AppHost.waitUntil.
 */
package com.garlevel.sgnews.account

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.account.Account.dialog
import com.garlevel.sgnews.AppHost.next
import com.garlevel.sgnews.AppHost.toast
import com.garlevel.sgnews.account.Account.view
import com.garlevel.sgnews.ui.dialog.DownLoadDialog
import com.garlevel.sgnews.ui.dialog.GeneralPromptDialog
import com.garlevel.sgnews.ui.home.AllWebViewActivity
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.utils.MMKVUtils
import com.igexin.sdk.PushManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

class MineTabTest : AppTest() {
    @Before
    fun setUp() = Account.reset()

    /** The menu cells whose label is the text, services first, then tools. */
    private fun menu(mine: Fragment, label: String): List<View> {
        val cells = mutableListOf<View>()
        // Walks depth-first. Inside a child_grid_rcy grid it keeps only the direct children whose
        // menuName_tv matches the label, and it descends into every other ViewGroup.
        fun walk(view: View) {
            if (view is RecyclerView && view.id == R.id.child_grid_rcy) {
                (0 until view.childCount).map { view.getChildAt(it) }
                    .filter { it.findViewById<TextView>(R.id.menuName_tv)?.text?.toString() == label }
                    .forEach { cells += it }
            } else if (view is ViewGroup) {
                (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
            }
        }
        // The grids fill in after the fragment's view exists, so the walk is repeated, with the
        // list cleared each time, until at least one cell matches.
        AppHost.waitUntil("menu $label") { cells.clear(); walk(mine.requireView()); cells.isNotEmpty() }
        return cells
    }

    @Test
    fun theMineTabShowsTheMemberSwitchesItsSettingsAndLogsOut() {
        Account.member()
        val member = MMKVUtils.getUserInfo()
        val (home, mine) = Account.mineTab()
        assertEquals(member.nickname, mine.view<TextView>(R.id.nickname_tv).text.toString())
        assertEquals("ID：${member.id}", mine.view<TextView>(R.id.userid_tv).text.toString())

        // One click on day_ll turns night mode on and dims the window brightness to about 20/255.
        // A second click turns night mode off again.
        mine.view<View>(R.id.day_ll).performClick()
        assertTrue(MMKVUtils.getIsNight())
        assertEquals(20 / 255f, home.window.attributes.screenBrightness, 0.01f)
        mine.view<View>(R.id.day_ll).performClick()
        assertFalse(MMKVUtils.getIsNight())

        val push = mine.view<Switch>(R.id.notify_sw)
        push.performClick()
        // After one click the switch, the stored preference and the push SDK's state must all
        // agree, and the switch must now be off, so it started on.
        assertEquals(listOf(push.isChecked, push.isChecked), listOf(MMKVUtils.getPushSwitch(), PushManager.getInstance().isPushTurnedOn(home)))
        assertFalse(push.isChecked)

        mine.view<View>(R.id.hotact_cl).performClick()
        // The shortcut moves the home pager to index 3.
        assertEquals(3, home.findViewById<ViewPager2>(R.id.homeviewpage_vp).currentItem)

        mine.view<View>(R.id.logout_tv).performClick()
        // Logout asks first, and only confirming sure_bt clears the stored id and restarts home as
        // a cleared new task.
        dialog(home, GeneralPromptDialog::class.java).view<View>(R.id.sure_bt).performClick()
        assertEquals(-1, MMKVUtils.getUserId())
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next(home, HomeActivity::class.java).flags)
        assertTrue(home.isFinishing)
    }

    @Test
    fun theMenuOpensItsPagesSetsTheFontAndClearsTheCache() {
        val (home, mine) = Account.mineTab()
        val about = menu(mine, "关于我们")
        // "About us" appears in both grids, and each of the two cells must open the same page
        // under AppHost.baseUrl.
        assertEquals(2, about.size)
        for (cell in about) {
            cell.performClick()
            val page = next(home, AllWebViewActivity::class.java)
            assertEquals(AppHost.baseUrl + "/sgApp/html/aboutus.htm", page.getStringExtra("url"))
        }
        menu(mine, "便民缴费").single().performClick()
        // This cell starts no activity.
        assertNull(shadowOf(home).nextStartedActivity)

        menu(mine, "字体设置").single().performClick()
        // Choosing the first item in the font dialog stores font size 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        assertEquals(2, MMKVUtils.getFontsize())

        // External storage is marked mounted so that externalCacheDir can be written, and each of
        // the two cache directories gets a 4096-byte file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val cached = listOf(home.cacheDir, home.externalCacheDir).map { File(it, "page.bin").apply { writeBytes(ByteArray(4096)) } }
        menu(mine, "清除缓存").single().performClick()
        dialog(home, GeneralPromptDialog::class.java).view<View>(R.id.sure_bt).performClick()
        assertEquals("缓存清理成功", toast())
        // After the confirmation both seeded files must be gone.
        assertEquals(listOf(false, false), cached.map { it.exists() })
    }

    @Test
    fun aNewerVersionIsOfferedAndDownloaded() {
        val (home, mine) = Account.mineTab()
        menu(mine, "检查版本").single().performClick()
        // With the installed version unchanged, the check reports that the app is current at
        // 3.0.7.
        AppHost.waitUntil("checked") { toast() == "当前为最新版本，版本号为:3.0.7" }

        // Setting the installed versionName to 3.0.6 makes the same check find a newer release and
        // show a prompt.
        shadowOf(home.packageManager).getInternalMutablePackageInfo(home.packageName).versionName = "3.0.6"
        menu(mine, "检查版本").single().performClick()
        val prompt = dialog(home, GeneralPromptDialog::class.java)
        assertTrue(prompt.view<TextView>(R.id.content_tv).text.startsWith("发现新版本"))
        prompt.view<View>(R.id.sure_bt).performClick()
        // The download dialog is added asynchronously, and running the pending transactions makes
        // it findable by its class-name tag.
        home.supportFragmentManager.executePendingTransactions()
        assertTrue(home.supportFragmentManager.findFragmentByTag(DownLoadDialog::class.java.name)!!.isAdded)
        // The download ends by finishing home, removing the dialog, and starting an install intent
        // for sgapp.apk. That file is read from the external Downloads directory through the app's
        // file provider.
        AppHost.waitUntil("downloaded") { home.isFinishing }
        assertEquals("更新完毕", toast())
        assertNull(home.supportFragmentManager.findFragmentByTag(DownLoadDialog::class.java.name))
        val install = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        val apk = File(home.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "sgapp.apk")
        assertTrue(apk.length() > 0)
        assertEquals("content://${home.packageName}.fileprovider/download/sgapp.apk", install.data.toString())
    }
}
