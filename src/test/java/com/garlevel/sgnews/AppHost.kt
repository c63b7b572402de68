package com.garlevel.sgnews

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowBuild
import java.io.File
import java.lang.ProcessBuilder.Redirect

/**
 * The app's host in the tests: the news server from stubs/server, started once per test JVM on
 * loopback, with the app pointed at it through the `sgnews.baseurl` setting; and the waiting that
 * Robolectric's paused main looper needs while calls run on other threads.
 */
object AppHost {
    private val serverLog: File = File.createTempFile("news-server", ".log")

    val baseUrl: String by lazy {
        val (process, url) = startServer(Redirect.to(serverLog))
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        url
    }

    /** Starts a stub news server on a free loopback port (with the server's other options); returns it and its address. */
    fun startServer(log: Redirect, vararg options: String): Pair<Process, String> {
        val process = ProcessBuilder("python3", "stubs/server/server.py", "--port", "0", *options).redirectError(log).start()
        return process to process.inputStream.bufferedReader().readLine().substringAfter("listening on ").trim()
    }

    /**
     * Points the app at the server. Call it from a @BeforeClass method: the application reads the
     * setting when Robolectric creates it, before @Before methods run.
     */
    fun useServer() {
        System.setProperty("sgnews.baseurl", baseUrl)
    }

    /** Makes Robolectric's device a plain phone for the app's device checks; call it in @Before. */
    fun plainPhone() {
        ShadowBuild.setFingerprint("google/oriole/oriole:14/UQ1A/11:user/release-keys")
        ShadowBuild.setTags("release-keys")
        ShadowBuild.setModel("Pixel 6")
        ShadowBuild.setManufacturer("Google")
        ShadowBuild.setBrand("google")
        ShadowBuild.setDevice("oriole")
        ShadowBuild.setProduct("oriole")
        ShadowBuild.setHardware("oriole")
    }

    /** The last verification code that the server sent to the phone (its log stands in for SMS). */
    fun lastCode(phone: String): String? =
        Regex("verification code for $phone is (\\d+)").findAll(serverLog.readText()).lastOrNull()?.groupValues?.get(1)

    /** Runs the main looper until the condition holds, for up to 10 seconds. */
    fun waitUntil(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Every text shown by the visible TextViews under the view. */
    fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun visibleTexts(activity: Activity): List<String> = visibleTexts(activity.window.decorView)

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** The activity the screen started last, started the way the screen started it. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T = start(cls, next(from, cls))

    fun next(from: Activity, cls: Class<*>): Intent {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, next?.component?.className)
        return next
    }

    /** The latest toast's text, also of a custom-view toast (the app's ToastUtils posts its toast to the main thread). */
    fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return (ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text
            ?: ShadowToast.getTextOfLatestToast())?.toString()
    }

    /** The row of a list at an adapter position, scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        waitUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The row views of a list once it has laid out at least [atLeast] of them. */
    fun rows(list: RecyclerView, atLeast: Int = 1): List<View> {
        waitUntil("list rows") { list.childCount >= atLeast }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}

/** Base of the app's tests: Robolectric hosts the app, pointed at the stub server before the application starts. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppHost.useServer()
    }
}
