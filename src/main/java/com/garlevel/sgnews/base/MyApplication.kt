/*
 * Sets up process-wide services at startup. From onCreate it configures the HTTP client first,
 * then the analytics and sharing SDKs, then push. The analytics and push setups read the same
 * first-launch flag from MMKVUtils. While that flag is true, only the analytics pre-initialization
 * runs. The companion function starts push without checking the flag.
 */
package com.garlevel.sgnews.base

import android.content.Context
import android.util.Log

import androidx.multidex.MultiDex

import com.biz.oversea.baselib.basepage.BaseApplication
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.biz.oversea.baselib.utils.AppDirUtils
import com.biz.oversea.baselib.utils.PackageUtils
import com.biz.oversea.netlib.RetrofitFactory
import com.biz.oversea.netlib.exception.NetErrorProcessor
import com.biz.oversea.netlib.http.HttpConfig
import com.igexin.sdk.PushManager
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.PublicValue
import com.garlevel.sgnews.utils.UmInitConfig
import com.tencent.tauth.Tencent
import com.umeng.commonsdk.UMConfigure
import com.zx.sdk.api.ZXManager

class MyApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        initHttp()
        initUMent()
        initPush()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can load on older Android versions.
        MultiDex.install(this)
    }

    private fun initHttp() {
        // The anonymous subclass is empty, so it keeps HttpConfig's defaults. The base URL and
        // error handler are then set through chained setters before RetrofitFactory receives the
        // config.
        val config = object : HttpConfig() {
        }
        RetrofitFactory.init(
                config.setBaseUrl(PublicValue.BASEURL)
                        .setErrorHandler(NetErrorProcessor())
        )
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

    private fun initUMent() {
        UMConfigure.preInit(applicationContext, "YOUR_UMENG_APPKEY", "Umeng")
        val isFirstIn = MMKVUtils.getFirstIn()
        // On first launch the method returns here, after preInit, so ZXManager, the Umeng config
        // and the Tencent permission flag are not set until a later launch.
        if (isFirstIn) return
        ZXManager.init(this)
        val c = UmInitConfig()
        c.UMinit(this)
        Tencent.setIsPermissionGranted(true)
    }

    private fun initPush() {
        val isFirstIn = MMKVUtils.getFirstIn()
        if (isFirstIn) return
        PushManager.getInstance().preInit(this)
        PushManager.getInstance().initialize(applicationContext)
    }

    private fun logPush(msg: String) {
        Log.i("PUSH_LOG", "" + msg)
    }

    companion object {
        /**
         * This runs the same preInit-then-initialize sequence as initPush, using appContext, and
         * needs no instance.
         */
        fun pushInit() {
            PushManager.getInstance().preInit(appContext)
            PushManager.getInstance().initialize(appContext)
        }
    }
}
