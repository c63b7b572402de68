/*
 * Tests the notices shown around home, starting each time from a later start with nobody logged
 * in. They cover system messages opened from the mine tab, the grey home screen, paging and
 * refreshing the message list, and the prompt to turn notifications on. withServer runs a test
 * against a separate stub server seeded from the shared seed with one change, and stops that
 * server and deletes the seed file afterwards.
 */
package com.garlevel.sgnews.account

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.account.Account.dialog
import com.garlevel.sgnews.AppHost.follow
import com.garlevel.sgnews.AppHost.next
import com.garlevel.sgnews.account.Account.view
import com.garlevel.sgnews.ui.dialog.NotifyDialog
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.home.HomeActivityViewModel
import com.garlevel.sgnews.ui.home.NewsDetailActivity
import com.garlevel.sgnews.ui.home.SysMsgListActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.ProcessBuilder.Redirect
import java.time.Duration

class HomeNoticesTest : AppTest() {
    @Before
    fun setUp() = Account.reset()

    @Test
    fun systemMessagesOpenFromTheMineTab() {
        val (home, mine) = Account.mineTab()
        mine.view<View>(R.id.smsg_iv).performClick()
        val messages = follow(home, SysMsgListActivity::class.java)
        val list = messages.binding.msgRcy
        // The messages load from the server, so the test waits until the first row exists.
        AppHost.waitUntil("messages") { list.findViewHolderForAdapterPosition(0) != null }
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(AppHost.visibleTexts(first).contains("城市更新十项工程启动"))
        first.performClick()
        // The clicked row must open the news detail screen for that row's news id.
        assertEquals("1001", next(messages, NewsDetailActivity::class.java).getStringExtra("newsId"))
    }

    private fun grey(home: HomeActivity): Boolean {
        // The provider returns the view model that home already holds, so this reads the reply
        // home asked for.
        val reply = ViewModelProvider(home)[HomeActivityViewModel::class.java].grayLiveData
        AppHost.waitUntil("grey setting") { reply.value != null }
        // The grey state is read from the layer type of home's decor view, and only after the
        // server's reply has arrived.
        return home.window.decorView.layerType == View.LAYER_TYPE_HARDWARE
    }

    /** Runs the block with the app pointed at a server of its own, seeded with the stub seed as edited. */
    private fun withServer(edit: (JsonObject) -> Unit, block: () -> Unit) {
        val seed = File.createTempFile("seed", ".json")
        // The stub seed is parsed as JSON, changed by `edit`, and written to a temporary file for
        // the new server to read.
        seed.writeText(GsonUtils.fromJson(File("stubs/server/seed.json").readText(), JsonObject::class.java).also(edit).toString())
        // The new server's log is discarded, so AppHost.lastCode never reads codes from it.
        val (server, url) = AppHost.startServer(Redirect.DISCARD, "--seed", seed.path)
        try {
            // Only the network layer is pointed at the new server; the application keeps the
            // setting it read at its start.
            Account.useBaseUrl(url)
            block()
        } finally {
            // Runs in `finally`, so the server process and the seed file go away even when the
            // block fails.
            server.destroy()
            seed.delete()
        }
    }

    @Test
    fun homeTurnsGreyOnlyWhenTheServerSaysSo() {
        // With the shared seed, home must not turn grey.
        assertEquals(false, grey(Robolectric.buildActivity(HomeActivity::class.java).setup().get()))
        withServer({ it.addProperty("grey", true) }) {
            assertEquals(true, grey(Robolectric.buildActivity(HomeActivity::class.java).setup().get()))
        }
    }

    @Test
    fun systemMessagesLoadASecondPageAndCanThenBeRefreshed() {
        withServer({ seed ->
            val messages = seed.getAsJsonArray("messages")
            // Adds 22 copies of the first message with ids 8004 to 8025. Together with the seed's
            // own messages, the counts below expect 25 in all: a first page of 20, then 5 more.
            for (id in 8004..8025) messages.add(messages[0].deepCopy().asJsonObject.apply { addProperty("id", id) })
        }) {
            val screen = Robolectric.buildActivity(SysMsgListActivity::class.java).setup().get()
            val rows = screen.binding.msgRcy.adapter!!
            AppHost.waitUntil("first page") { rows.itemCount == 20 }
            val looper = shadowOf(Looper.getMainLooper())
            // Each pull plays its animation before the screen's listener asks the server.
            assertTrue(screen.binding.smartRefrsh.autoLoadMore())
            // The main looper is paused, so its clock must be moved forward for the pull animation
            // to end and the load-more request to be sent.
            looper.idleFor(Duration.ofSeconds(2))
            AppHost.waitUntil("second page") { rows.itemCount == 25 }
            // Lets the second page's loading finish before the refresh starts.
            looper.idleFor(Duration.ofSeconds(2))
            // autoRefresh returns true only if a refresh actually started.
            assertTrue(screen.binding.smartRefrsh.autoRefresh())
            looper.idleFor(Duration.ofSeconds(2))
            // The refresh asks for the first page again, so the list drops back from 25 rows to
            // 20.
            AppHost.waitUntil("first page again") { rows.itemCount == 20 }
        }
    }

    @Test
    fun homeAsksToAllowNotificationsWhenTheyAreOff() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // With notifications off, home must show the NotifyDialog.
        shadowOf(manager).setNotificationsEnabled(false)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val prompt = dialog(home, NotifyDialog::class.java)
        // Confirming the prompt must open the app's notification settings for this package and
        // then close the prompt.
        prompt.view<View>(R.id.confim_btn).performClick()
        val settings = shadowOf(home).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(home.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        AppHost.waitUntil("prompt closed") { !prompt.isAdded }
    }
}
