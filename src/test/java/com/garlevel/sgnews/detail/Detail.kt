package com.garlevel.sgnews.detail

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.Member
import com.garlevel.sgnews.ui.dialog.CommentDialog
import com.garlevel.sgnews.ui.dialog.ShareDialog
import com.garlevel.sgnews.ui.login.LoginViewModel
import com.garlevel.sgnews.utils.MMKVUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** What the detail-screen tests share: a member, a device id, and reading what the screens show. */
object Detail {
    /** A fresh start: nobody logged in (MMKVUtils keeps the member in a static) and the device id HomeActivity stores. */
    fun reset() {
        MMKVUtils.USER = null
        MMKVUtils.setData("UUID", "device-" + System.nanoTime())
    }

    /** Logs in through the app's own login (third-party sign-in path) and stores the member as LoginActivity does. */
    fun login(name: String): Member {
        val vm = LoginViewModel()
        vm.login3(name + System.nanoTime(), "pw123456", name, "")
        AppHost.waitUntil("login") { vm.userBean.value != null }
        val member = (vm.userBean.value as? Success)?.value ?: throw AssertionError("login failed: ${vm.userBean.value}")
        MMKVUtils.setUserInfo(member)
        return member
    }

    /** Opens a screen through the starter its callers use (e.g. NewsDetailActivity.startAction), from a plain host activity. */
    fun <T : Activity> open(cls: Class<T>, starter: (Activity) -> Unit): T {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        starter(host)
        return AppHost.follow(host, cls)
    }

    fun icon(view: ImageView): Int = shadowOf(view.drawable).createdFromResId

    /** Types into the comment dialog the screen opened and sends it. */
    fun comment(text: String): CommentDialog {
        val dialog = ShadowDialog.getLatestDialog() as CommentDialog
        dialog.findViewById<android.widget.EditText>(R.id.editText).setText(text)
        dialog.findViewById<View>(R.id.textview).performClick()
        AppHost.waitUntil("comment handled") { true }
        return dialog
    }

    /** Picks a target in the share dialog the screen opened; returns what the share stand-in reported. */
    fun share(activity: FragmentActivity, target: Int): String {
        AppHost.waitUntil("share dialog") {
            activity.supportFragmentManager.findFragmentByTag(ShareDialog::class.java.name)?.view != null
        }
        val dialog = activity.supportFragmentManager.findFragmentByTag(ShareDialog::class.java.name) as ShareDialog
        ShadowLog.clear()
        dialog.requireView().findViewById<View>(target).performClick()
        AppHost.waitUntil("share dialog closed") { activity.supportFragmentManager.findFragmentByTag(ShareDialog::class.java.name) == null }
        return ShadowLog.getLogsForTag("ShareAction").joinToString { it.msg }
    }

    /**
     * Runs [block] on each new [cls] screen right after its onCreate, before the main looper runs again, i.e.
     * before any server reply can reach it (e.g. a WebView page that finishes loading before the article arrives).
     */
    fun <T : Activity> onCreated(cls: Class<T>, block: (T) -> Unit) {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPostCreated(activity: Activity, state: Bundle?) {
                if (cls.isInstance(activity)) block(cls.cast(activity)!!)
            }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
