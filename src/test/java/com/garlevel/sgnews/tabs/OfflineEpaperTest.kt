/*
 * Runs the e-paper tab with the app's base URL pointing at a closed loopback port. It checks that
 * a failed issue load and a failed date load each show a toast, that no pages are loaded, and that
 * the tab and its calendar stay usable.
 */
package com.garlevel.sgnews.tabs

import android.view.View
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.R
import com.garlevel.sgnews.tabs.Tabs.fragment
import com.garlevel.sgnews.AppHost.toast
import com.garlevel.sgnews.ui.home.fragment.pager.EpaperFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

/** The e-paper tab with no server to reach (a loopback port nobody listens on) from the app's start. */
@RunWith(RobolectricTestRunner::class)
class OfflineEpaperTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun offline() {
            // ServerSocket(0) takes a free port and use closes it at once, so connections there
            // are refused; the property is set before any test here builds the app.
            System.setProperty("sgnews.baseurl", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        }

        @JvmStatic
        @AfterClass
        fun online() = AppHost.useServer()
    }

    @Test
    fun failedIssueAndDateLoadsAreReportedAndTheTabStaysUsable() {
        val home = Tabs.home(R.id.home_pager)
        val epaper = fragment<EpaperFragment>(home)!!
        // The latest dialog is the loading dialog shown while the first issue request is pending.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        AppHost.waitUntil("failed issue reported") { !loading.isShowing && toast() != null }
        assertTrue(epaper.pages.isEmpty())

        // with no dates yet the calendar asks for them again, and still opens
        ShadowToast.reset()
        epaper.requireView().findViewById<View>(R.id.rili_pager).performClick()
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
        AppHost.waitUntil("failed dates reported") { toast() != null }
        assertFalse(home.isFinishing)
    }
}
