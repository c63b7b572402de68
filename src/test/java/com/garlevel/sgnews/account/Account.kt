package com.garlevel.sgnews.account

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.biz.oversea.netlib.RetrofitFactory
import com.biz.oversea.netlib.exception.NetErrorProcessor
import com.biz.oversea.netlib.http.HttpConfig
import com.biz.oversea.userlogic.api.LoginRepository
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.Member
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.home.fragment.MineFragment
import com.garlevel.sgnews.ui.login.LoginActivity
import com.garlevel.sgnews.utils.AESUtil
import com.garlevel.sgnews.utils.MD5
import com.garlevel.sgnews.utils.MMKVUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** What the account tests share: members on the stub server, the mine tab, and reading the screens. */
object Account {
    private val seq = AtomicInteger()

    /** A later start with nobody logged in (MMKVUtils keeps the member in a static across tests). */
    fun reset() {
        AppHost.plainPhone()
        MMKVUtils.USER = null
        MMKVUtils.setFirstIn(false)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** A phone number no other test uses. */
    fun newPhone(): String = "139" + "%08d".format((System.nanoTime() / 1000 + seq.incrementAndGet()) % 100_000_000)

    /** Registers the phone on the server with the calls and fields RegisterActivity sends. */
    fun register(phone: String, password: String) = runBlocking {
        LoginRepository.sendVerifyCode(mapOf("phone" to phone))
        val reply = LoginRepository.loginMember(mapOf(
            "password" to MD5.md5(password), "email" to "", "nickname" to AESUtil.encryptAES(phone), "photo" to "",
            "code" to AppHost.lastCode(phone)!!, "phone" to AESUtil.encryptAES(phone)))
        assertTrue(reply, reply!!.contains("\"ret\": 1"))
    }

    /** Logs in through the login screen, as a user does. */
    fun signIn(phone: String, password: String): Member {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.phoneEt.setText(phone)
        login.binding.pwdEt.setText(password)
        login.binding.loginTv.performClick()
        AppHost.waitUntil("login") { MMKVUtils.getUserId() != -1 }
        return MMKVUtils.getUserInfo()
    }

    /** A new member, registered and logged in; returns its phone. */
    fun member(password: String = "abc123"): String {
        val phone = newPhone()
        register(phone, password)
        signIn(phone, password)
        return phone
    }

    /** Home, switched to the mine tab by its bottom-bar button. */
    fun mineTab(): Pair<HomeActivity, MineFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.home_mine).performClick()
        val mine = home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        AppHost.waitUntil("mine tab") { mine.isResumed && mine.view != null }
        return home to mine
    }

    fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    /** Points the app's network layer at an address (the way MyApplication.initHttp does). */
    fun useBaseUrl(url: String) =
        RetrofitFactory.init(HttpConfig().setBaseUrl(url).setErrorHandler(NetErrorProcessor()))

    /** Points the app at a loopback port nobody listens on, so every call fails to connect. */
    fun offline() = useBaseUrl("http://127.0.0.1:" + ServerSocket(0).use { it.localPort })

    /**
     * Lets the screens pick pictures: the camera permission they ask for, and an external storage
     * folder, which Environment.isExternalStorageManager() reads (Robolectric's device has none).
     */
    fun allowPicking() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowEnvironment.addExternalDir("primary")
    }

    /** Puts a picture where the picker stand-in looks (it picks the newest one) and returns its file. */
    fun picture(activity: Activity, name: String): File {
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.apply { mkdirs() }
        val file = File(dir, name)
        file.writeBytes(File("stubs/server/images/red.png").readBytes())
        file.setLastModified(System.currentTimeMillis() + seq.incrementAndGet() * 1000L)
        return file
    }

    /** Like AppHost.waitUntil, but lets the main looper's clock run, for animated views. */
    fun waitAnimated(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Whether a loading spinner (the KProgressHUD dialog) is up. */
    fun loading(): Boolean = ShadowDialog.getShownDialogs().any { it.isShowing && hasSpinner(it.window!!.decorView) }

    private fun hasSpinner(view: View): Boolean =
        view is ProgressBar || (view is ViewGroup && (0 until view.childCount).any { hasSpinner(view.getChildAt(it)) })

    /** The dialog fragment of the class the screen showed, once its view exists. */
    fun <T : Fragment> dialog(activity: FragmentActivity, cls: Class<T>): T {
        AppHost.waitUntil("${cls.simpleName} shown") {
            activity.supportFragmentManager.fragments.any { cls.isInstance(it) && it.view != null }
        }
        return cls.cast(activity.supportFragmentManager.fragments.last { cls.isInstance(it) })!!
    }
}
