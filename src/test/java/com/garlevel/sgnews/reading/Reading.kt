package com.garlevel.sgnews.reading

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.R
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.home.fragment.SGNewsFragment
import com.garlevel.sgnews.ui.home.fragment.SGNewsItemFragment
import com.garlevel.sgnews.ui.login.LoginViewModel
import com.garlevel.sgnews.utils.AESUtil
import com.garlevel.sgnews.utils.MD5
import com.garlevel.sgnews.utils.MMKVUtils
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the reading tests share: home started as a later start does, and lookups in it. */
object Reading {
    private val opened = ArrayList<ActivityController<*>>()

    /** Starts the activity as the system would from the intent; closeAll ends it. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        val controller = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
        opened.add(controller)
        return controller.setup().get()
    }

    /**
     * Ends the test's activities, so that no reply still on its way reaches their screens in the
     * next test.
     */
    fun closeAll() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        opened.clear()
    }

    /** A later start: the first-run flag is cleared and location is allowed, as after the terms. */
    fun startHome(): HomeActivity {
        AppHost.useServer()
        MMKVUtils.setFirstIn(false)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        return open(HomeActivity::class.java)
    }

    inline fun <reified T : Fragment> FragmentActivity.all(): List<T> =
        supportFragmentManager.fragments.filterIsInstance<T>()

    inline fun <reified T : Fragment> FragmentActivity.one(): T = all<T>().single()

    fun tabNames(tabs: TabLayout): List<String> = (0 until tabs.tabCount).map {
        tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.content_tv).text.toString()
    }

    /**
     * Registers the phone and logs in through the app's LoginViewModel against the server, then
     * stores the member as LoginActivity does.
     */
    fun logIn(phone: String) {
        val login = LoginViewModel()
        login.sendVerifyCode(phone)
        AppHost.waitUntil("code sent") { login.sendCodeLiveData.value is Success }
        login.rigest(hashMapOf("password" to MD5.md5("abc123"), "email" to "", "nickname" to AESUtil.encryptAES(phone),
            "photo" to "", "code" to AppHost.lastCode(phone)!!, "phone" to AESUtil.encryptAES(phone)))
        AppHost.waitUntil("registered") { login.rigsterLiveData.value is Success }
        login.loginByPhone(phone, "abc123")
        AppHost.waitUntil("logged in") { login.userBean.value is Success }
        MMKVUtils.setUserInfo((login.userBean.value as Success).value!!)
    }

    /** Opens the SG news channel tab with this name and returns its list once the first page is in. */
    fun channel(home: HomeActivity, name: String): SGNewsItemFragment {
        val tabs = home.one<SGNewsFragment>().requireView().findViewById<TabLayout>(R.id.newstype_tb)
        AppHost.waitUntil("channel tabs") { tabs.tabCount > 0 }
        val index = tabNames(tabs).indexOf(name)
        tabs.getTabAt(index)!!.view.performClick()
        val cid = MMKVUtils.getChannelbeanList()[index].id
        AppHost.waitUntil("channel $name") {
            home.all<SGNewsItemFragment>().any { it.cid == cid && it.newsadapter!!.data.isNotEmpty() }
        }
        return home.all<SGNewsItemFragment>().single { it.cid == cid }
    }

    /** Pulls the channel list up past its end (more = true) or down past its top, as a finger does. */
    fun pull(list: Fragment, more: Boolean) {
        val layout = list.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        val rows = layout.findViewById<RecyclerView>(R.id.item_news_rcy)
        // Lets an earlier refresh or load finish play out first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        rows.scrollToPosition(if (more) rows.adapter!!.itemCount - 1 else 0)
        shadowOf(Looper.getMainLooper()).idle()
        val down = SystemClock.uptimeMillis()
        val step = if (more) -30f else 30f
        fun send(action: Int, i: Int) {
            val e = MotionEvent.obtain(down, down + i * 16L, action, layout.width / 2f, layout.height / 2f + i * step, 0)
            layout.dispatchTouchEvent(e)
            e.recycle()
        }
        send(MotionEvent.ACTION_DOWN, 0)
        for (i in 1..20) send(MotionEvent.ACTION_MOVE, i)
        send(MotionEvent.ACTION_UP, 20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }
}
