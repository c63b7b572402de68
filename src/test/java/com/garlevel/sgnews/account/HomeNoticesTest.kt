package com.garlevel.sgnews.account

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.R
import com.garlevel.sgnews.account.Account.dialog
import com.garlevel.sgnews.account.Account.follow
import com.garlevel.sgnews.account.Account.next
import com.garlevel.sgnews.account.Account.view
import com.garlevel.sgnews.ui.dialog.NotifyDialog
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.home.HomeActivityViewModel
import com.garlevel.sgnews.ui.home.NewsDetailActivity
import com.garlevel.sgnews.ui.home.SysMsgListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.ProcessBuilder.Redirect

@RunWith(RobolectricTestRunner::class)
class HomeNoticesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = AppHost.useServer()
    }

    @Before
    fun setUp() = Account.reset()

    @Test
    fun systemMessagesOpenFromTheMineTab() {
        val (home, mine) = Account.mineTab()
        mine.view<View>(R.id.smsg_iv).performClick()
        val messages = follow(home, SysMsgListActivity::class.java)
        val list = messages.binding.msgRcy
        AppHost.waitUntil("messages") { list.findViewHolderForAdapterPosition(0) != null }
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(AppHost.visibleTexts(first).contains("城市更新十项工程启动"))
        first.performClick()
        assertEquals("1001", next(messages, NewsDetailActivity::class.java).getStringExtra("newsId"))
    }

    private fun grey(home: HomeActivity): Boolean {
        val reply = ViewModelProvider(home)[HomeActivityViewModel::class.java].grayLiveData
        AppHost.waitUntil("grey setting") { reply.value != null }
        return home.window.decorView.layerType == View.LAYER_TYPE_HARDWARE
    }

    @Test
    fun homeTurnsGreyOnlyWhenTheServerSaysSo() {
        assertEquals(false, grey(Robolectric.buildActivity(HomeActivity::class.java).setup().get()))
        // A server of its own, seeded with grey mode on
        val seed = File.createTempFile("seed", ".json")
        seed.writeText(File("stubs/server/seed.json").readText().replaceFirst("\"grey\": false", "\"grey\": true"))
        val server = ProcessBuilder("python3", "stubs/server/server.py", "--port", "0", "--seed", seed.path)
            .redirectError(Redirect.DISCARD).start()
        try {
            Account.useBaseUrl(server.inputStream.bufferedReader().readLine().substringAfter("listening on ").trim())
            assertEquals(true, grey(Robolectric.buildActivity(HomeActivity::class.java).setup().get()))
        } finally {
            server.destroy()
            seed.delete()
        }
    }

    @Test
    fun homeAsksToAllowNotificationsWhenTheyAreOff() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(manager).setNotificationsEnabled(false)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val prompt = dialog(home, NotifyDialog::class.java)
        prompt.view<View>(R.id.confim_btn).performClick()
        val settings = shadowOf(home).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(home.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        AppHost.waitUntil("prompt closed") { !prompt.isAdded }
    }
}
