/*
 * Acts as the app-wide Application. On creation it publishes itself as the shared context, then
 * sets up image loading, MMKV storage and an activity lifecycle listener, in that order. Callers
 * fill its activity list through addActivity and removeActivity, and the night-light and light
 * window modes are pushed to each BaseActivity in that list. The lifecycle listener records the
 * latest started and resumed activity and counts activities that are started but not yet stopped,
 * so a count of zero means no activity is visible.
 */
package com.biz.oversea.baselib.basepage

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.multidex.MultiDex
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.biz.oversea.baselib.log.LogUtils
import com.biz.oversea.baselib.utils.AppDirUtils
import com.biz.oversea.baselib.utils.PackageUtils
import com.biz.oversea.baselib.utils.UtilKit
import com.tencent.mmkv.MMKV
import java.util.LinkedList

open class BaseApplication : Application() {
    /**
     * Number of activities started and not yet stopped. For example, A starts (1), B starts before
     * A stops (2), then A stops (1).
     */
    var count = 0
    /**
     * Set to the last activity that reached onActivityStarted and never cleared, so it can still
     * point at a stopped activity.
     */
    private var mActivity: Activity? = null
    /**
     * Set on resume and cleared on pause, so it is null between one activity pausing and the next
     * resuming.
     */
    private var currentActivity: Activity? = null
    /**
     * Filled only through addActivity and removeActivity; the lifecycle callbacks below never
     * touch it.
     */
    val activityList =
        LinkedList<Activity>()

    /**
     * Returns the same list object as read-only, so later changes to activityList show through it.
     */
    val activities: List<Activity>
        get() = activityList

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installing here, before onCreate runs, lets classes from secondary dex files load during
        // startup.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Set before the init calls below. getAppContext() throws
        // UninitializedPropertyAccessException if it is called before onCreate. UtilKit.context
        // serves the same context to the utilities.
        appContext = this
        UtilKit.context = this
        LogUtils.setDebug(false)
        initImage()
        initMMKV()
        initListener()
    }

    fun addActivity(activity: Activity) {
        // The list accepts duplicates, so adding the same activity twice keeps two entries. Any
        // exception is dropped silently.
        try {
            activityList.add(activity)
        } catch (e: Exception) {
        }
    }

    fun removeActivity(activity: Activity) {
        try {
            // Removes only the first matching entry, so an activity added twice needs two calls.
            activityList.remove(activity)
        } catch (e: Exception) {
        }
    }

    /**
     * Entries that are not BaseActivity are skipped. An exception from any entry ends the loop and
     * is dropped, so later activities keep their old mode.
     */
    fun setWidonwNightLight() {
        try {
            for (ls in activityList) {
                if (ls is BaseActivity) {
                    ls.setWidonwNightLight()
                }
            }
        } catch (e: Exception) {
        }
    }

    fun setWidonwLight() {
        try {
            for (ls in activityList) {
                if (ls is BaseActivity) {
                    ls.setWidonwLight()
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun initListener() {
        // Registered once from onCreate, so only activities started after that are counted.
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?,
            ) {
            }

            override fun onActivityStarted(activity: Activity) {
                mActivity = activity
                if (count == 0) { //程序回到前台
                }
                count++
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {
                currentActivity = null
            }

            override fun onActivityStopped(activity: Activity) {
                // Pairs with count++ in onActivityStarted, so a stop without a matching start
                // would drive count below zero.
                count--
                if (count == 0) { //程序进入后台
                    var last_time: Long = 0
                    last_time = System.currentTimeMillis() / 1000
                }
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle,
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun initImage() {
        ImageLoaderUtil.init(
            ImageLoaderUtil.buildConfig(
                this,
                PackageUtils.getVersionCode(),
                AppDirUtils.getGlideImageCache()
            )
        )
    }

    private fun initMMKV() {
        MMKV.initialize(this)
    }

    companion object {
        /**
         * Only this class can assign it, and it does so in onCreate.
         */
        lateinit var appContext: Application
            private set
        fun getAppContext(): Context {
            return appContext
        }
    }
}
