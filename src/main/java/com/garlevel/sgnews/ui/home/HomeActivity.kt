/*
 * Hosts the main screen: a five-page pager switched from a bottom bar, plus start-up work done
 * once in initData. initData first sets up the sharing and push libraries, then either starts
 * locating or asks for location permission. It also stores a device UUID if none is saved, builds
 * the pager with index 2 selected, and requests a grayscale flag from the view model. The location
 * listener posts a sticky event when the reported province is one of four listed ones, differs
 * from the saved province, and more than ten seconds have passed since the last post. Back must be
 * pressed twice within two seconds to finish.
 */
package com.garlevel.sgnews.ui.home

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.biz.oversea.baselib.log.LogUtils
import com.biz.oversea.baselib.notification.NotificationUtil
import com.biz.oversea.baselib.popwindow.DialogConfirmorcancelInterface
import com.biz.oversea.baselib.toast.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.igexin.sdk.PushManager
import com.garlevel.sgnews.base.MyApplication
import com.garlevel.sgnews.bean.LocaltionBean
import com.garlevel.sgnews.databinding.ActivityHomeBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.dialog.GeneralPromptDialog
import com.garlevel.sgnews.ui.dialog.NotifyDialog
import com.garlevel.sgnews.ui.home.adapter.HomeViewpagerAdapter
import com.garlevel.sgnews.ui.home.fragment.ActFragment
import com.garlevel.sgnews.ui.home.fragment.MineFragment
import com.garlevel.sgnews.ui.home.fragment.SGFragment
import com.garlevel.sgnews.ui.home.fragment.VideoFragment
import com.garlevel.sgnews.ui.home.fragment.pager.EpaperFragment
import com.garlevel.sgnews.utils.DeviceUtils
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.UmInitConfig
import com.garlevel.sgnews.view.viewinterface.BottomListener
import com.tencent.tauth.Tencent
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zx.sdk.api.ZXManager

import org.greenrobot.eventbus.EventBus

class HomeActivity : BaseUserVMActivity<HomeActivityViewModel, ActivityHomeBinding>() {
    /**
     * Created in initData before any permission check, so it exists even when initLocation never
     * runs; the null-safe calls in onDestroy cover the case where initData never ran.
     */
    var mLocationClient: LocationClient? = null;
    /**
     * One instance is created on first use and shared by registration in initLocation and
     * unregistration in onDestroy.
     */
    val myListener: MyLocationListener by lazy { MyLocationListener() }
    /**
     * Wall-clock time of the last sticky location post; it starts at 0, so the first qualifying
     * fix always clears the ten-second gap.
     */
    var beforeTime = 0L
    /**
     * elapsedRealtime of the previous back press; at 0, the first press normally only starts the
     * exit window.
     */
    var firstBackPressTime = 0L
    /**
     * Milliseconds allowed between the two back presses that exit.
     */
    var EXIT_APP_TIMEOUT = 2000

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
            }
            Configuration.ORIENTATION_PORTRAIT -> {
            }
        }
    }

    override fun initData() {
        super.initData()
        initPush()
        //先同意，要不无法获取位置
        LocationClient.setAgreePrivacy(true)
        mLocationClient = LocationClient(applicationContext)
        // Locating starts at once only when coarse and fine location are both already granted.
        // Otherwise a prompt explains the need first, and cancelling it leaves the client created
        // but never started.
        if (XXPermissions.isGranted(
                this,
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_FINE_LOCATION
            )
        ) {
            initLocation()
        } else {
            GeneralPromptDialog("为了提供更好的新闻内容，需要获取您的位置")
                .setconfimrLister(object : DialogConfirmorcancelInterface<GeneralPromptDialog> {
                    override fun onconfirmClick(dialog: GeneralPromptDialog, dataobj: Any?) {
                        dialog.dismissAllowingStateLoss()
                        XXPermissions.with(this@HomeActivity)
                            .permission(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                    initLocation()
                                }

                                // Any denial opens the system permission settings for the denied
                                // permissions, whether or not the user chose never to be asked
                                // again.
                                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                    super.onDenied(permissions, never)
                                    XXPermissions.startPermissionActivity(this@HomeActivity, permissions)

                                }
                            })
                    }

                    override fun onCancelClick(dialog: GeneralPromptDialog) {
                    }
                }).show(this)
        }
        // The UUID is written only when no value is stored, so later launches keep the same id.
        if (TextUtils.isEmpty(MMKVUtils.getStringData("UUID"))) {
            MMKVUtils.setData("UUID", DeviceUtils.getUUID())
        }
        var list: MutableList<Fragment> = arrayListOf(
            VideoFragment.newInstance(),
            EpaperFragment(),
            SGFragment.newInstance(),
            ActFragment.newInstance(),
            MineFragment.newInstance()
        )
        // Swiping is off, so pages change only through the bottom bar or setPageIndex.
        binding.homeviewpageVp.isUserInputEnabled = false
        binding.homeviewpageVp.setAdapter(HomeViewpagerAdapter(this, list))
        // A limit equal to the page count keeps all five pages built and retained while switching
        // tabs.
        binding.homeviewpageVp.offscreenPageLimit = list.size
        binding.bottomView.setLinstener(object : BottomListener {
            override fun groupListener(v: View, selectIndex: Int) {
                binding.homeviewpageVp.setCurrentItem(selectIndex, false)
            }

        })
        // Index 2 in the list above is SGFragment, chosen as the start page.
        binding.bottomView.setSelected(2)


        // Any value other than the string "0", including null, switches the screen to grayscale;
        // for example "1" turns it on and "0" leaves it unchanged.
        viewModel.grayLiveData.observe(this) {
            if (!TextUtils.equals("0", it)) {
                setGrayscaleModel()
            }
        }

        viewModel.getGray()

    }


    /**
     * The listener is registered before the options are set and the client started. This method is
     * reached either directly from initData or from the permission grant callback.
     */
    fun initLocation() {
        mLocationClient?.registerLocationListener(myListener)
        var option = LocationClientOption()
        option.setIsNeedAddress(true)
        //可选，设置是否需要最新版本的地址信息
        option.setNeedNewVersionRgc(true)
        //可选，是否需要位置描述信息
        option.setIsNeedLocationDescribe(true)
        option.setOpenAutoNotifyMode()
        mLocationClient?.setLocOption(option)
        mLocationClient?.start()
    }

    /**
     * Goes through the bottom bar rather than the pager, so the bar's selection is updated as
     * well.
     */
    fun setPageIndex(selectIndex: Int) {
        binding.bottomView.setSelected(selectIndex)
    }

    override fun onBackPressed() {
        // Example: presses at 10,000 ms and 11,500 ms differ by 1,500, which is under 2,000, so
        // the second press finishes. A second press at 12,500 ms instead restarts the window and
        // shows the toast again.
        if ((SystemClock.elapsedRealtime() - firstBackPressTime) < EXIT_APP_TIMEOUT) {
            //退出应用
            finish()
        } else {
            firstBackPressTime = SystemClock.elapsedRealtime()
            ToastUtils.show("再按一次退出程序")

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to the sharing library so that flows it launched from this screen
        // can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // The listener is unregistered and the client stopped before super.onDestroy; a client
        // that was never created is skipped by the null-safe calls.
        mLocationClient?.unRegisterLocationListener(myListener)
        mLocationClient?.stop()
        super.onDestroy()
    }

    /**
     * 实现定位回调
     */
    inner class MyLocationListener : BDAbstractLocationListener() {
        /**
         * A null location makes every field null, so the province check fails and nothing is
         * posted.
         */
        override fun onReceiveLocation(location: BDLocation?) {
            //获取定位类型、定位错误返回码
            val errorCode = location?.locType

            //获取定位（地址）信息。
            val addr: String? = location?.addrStr

            //获取国家信息。
            val country: String? = location?.country
            //获取省信息。
            val province: String? = location?.province
            //获取市信息。
            val city: String? = location?.city
            //获取区县信息。
            val district: String? = location?.district
            //获取街道信息。
            val street: String? = location?.street
            //获取街道码（行政规划区域）。
            val adCode: String? = location?.adCode
            //获取乡镇信息。
            val town: String? = location?.town

            // The province must contain one of these four names; any other province, or a null
            // one, is ignored.
            if (province?.contains("河北") == true || province?.contains("山西") == true || province?.contains(
                    "贵州"
                ) == true || province?.contains("吉林") == true
            ) {

                // Example: a fix at 50,000 ms for a province other than the saved one, with
                // beforeTime at 35,000, passes (15,000 > 10,000) and posts. A further differing
                // fix at 55,000 is dropped. A province equal to the saved one never posts, and
                // this method does not update the saved name.
                if (!TextUtils.equals(MMKVUtils.getProvName(), province) && System.currentTimeMillis() - beforeTime > 10 * 1000L) {
                    LogUtils.e("beforeTime=" + beforeTime)
                    beforeTime = System.currentTimeMillis()
                    // Being sticky, the event is also delivered to subscribers that register after
                    // it was posted.
                    EventBus.getDefault().postSticky(LocaltionBean(province))

                }
            }

        }

        override fun onLocDiagnosticMessage(errorCode: Int, diagnosticType: Int, diagnosticMessage: String?) {
            super.onLocDiagnosticMessage(errorCode, diagnosticType, diagnosticMessage)
        }
    }


    /**
     * outState is left empty, so a recreated activity gets no saved fragment or view state from
     * this bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 不调用父类，不保存界面状态
    }

    /**
     * After the libraries are initialised, the path depends on whether notifications are enabled.
     * If they are, the channel is created and the stored push switch is applied five seconds
     * later. If not, a dialog is shown whose confirm path opens notification settings, creates the
     * channel and applies the same delayed switch, while cancel does neither.
     */
    private fun initPush() {
        UmInitConfig().UMinit(applicationContext)
        Tencent.setIsPermissionGranted(true)
        ZXManager.init(this)
        MyApplication.pushInit()
        if (PushManager.getInstance().areNotificationsEnabled(this)) {
            NotificationUtil.createNotificationChannel(this)

            // Runs on the main looper five seconds later, and the saved push switch decides
            // whether push is turned on or off.
            Handler(Looper.getMainLooper()).postDelayed({
                if (MMKVUtils.getPushSwitch()) PushManager.getInstance()
                    .turnOnPush(this@HomeActivity) else PushManager.getInstance()
                    .turnOffPush(
                        this@HomeActivity
                    )
            }, 5 * 1000)
            // Returning here skips the notification dialog below.
            return
        }
        NotifyDialog()
            .setconfimrLister(object : DialogConfirmorcancelInterface<NotifyDialog> {
                override fun onconfirmClick(dialog: NotifyDialog, dataobj: Any?) {
                    dialog.dismissAllowingStateLoss()
                    PushManager.getInstance().openNotification(this@HomeActivity)
                    NotificationUtil.createNotificationChannel(this@HomeActivity)
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (MMKVUtils.getPushSwitch()) PushManager.getInstance()
                            .turnOnPush(this@HomeActivity) else PushManager.getInstance()
                            .turnOffPush(
                                this@HomeActivity
                            )
                    }, 5 * 1000)
                }

                override fun onCancelClick(dialog: NotifyDialog) {
                }
            }).show(this)
    }

    /**
     * Shows a toast on success and one carrying the error message on failure; start and cancel do
     * nothing.
     */
    val shareListener: UMShareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA?) {

        }

        override fun onResult(platform: SHARE_MEDIA?) {
            ToastUtils.show("成功了")
        }

        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
            ToastUtils.show("失败" + t?.message)
        }

        override fun onCancel(platform: SHARE_MEDIA?) {

        }

    }


}
