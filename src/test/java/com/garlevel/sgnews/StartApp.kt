package com.garlevel.sgnews

import android.app.Activity
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start on its host here (build/start.sh): the launcher activity from the manifest's
 * launcher intent under Robolectric, pointed at the news server from stubs/server. It follows the
 * screens that each one opens by itself and prints which screen is up and its visible text.
 */
class StartApp : AppTest() {
    @Before
    fun setUp() = AppHost.plainPhone()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val screen = Robolectric.buildActivity(cls, intent).setup().get()
            runCatching { AppHost.waitUntil { false } }
            println("Screen: ${cls.name}")
            println("Text: ${AppHost.visibleTexts(screen).joinToString(" | ")}")
            intent = shadowOf(screen).nextStartedActivity
        }
    }
}
