/*
 * Builds the account tab of the home screen: a header that reflects whether a user id is stored,
 * shortcut rows, a day/night toggle, a push switch and a vertical menu list. initView wires the
 * click handlers and asks the view model for service categories. initData observes that result and
 * the version-check result, so the menu list is built only after serveLiveData emits. Login state,
 * theme, push flag and font size live in MMKVUtils, and every handler reads them there instead of
 * keeping its own copy. Menu taps come back through onItemGridListener, which handles four fixed
 * tool ids or opens a service as a web page or WeChat mini program.
 */
package com.garlevel.sgnews.ui.home.fragment

import android.app.AlertDialog
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.biz.oversea.baselib.popwindow.DialogConfirmorcancelInterface
import com.biz.oversea.baselib.toast.ToastUtils
import com.biz.oversea.netlib.util.Success
import com.biz.oversea.userlogic.BaseBindingVMFragment
import com.blankj.utilcode.util.AppUtils
import com.igexin.sdk.PushManager
import com.garlevel.sgnews.R
import com.garlevel.sgnews.base.MyApplication
import com.garlevel.sgnews.bean.ThirdServBean
import com.garlevel.sgnews.databinding.FragmentMineBinding
import com.garlevel.sgnews.ui.adapter.MoreFunctionAdapter
import com.garlevel.sgnews.ui.adapter.RecycleItemListner
import com.garlevel.sgnews.ui.dialog.GeneralPromptDialog
import com.garlevel.sgnews.ui.home.AllWebViewActivity
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.home.ShoucangActivity
import com.garlevel.sgnews.ui.home.SysMsgListActivity
import com.garlevel.sgnews.ui.login.LoginActivity
import com.garlevel.sgnews.ui.mine.activity.EditUserInfoActivty
import com.garlevel.sgnews.ui.mine.activity.MyIssueActivity
import com.garlevel.sgnews.ui.mine.bean.ListTypeModel
import com.garlevel.sgnews.ui.mine.viewmodel.MineFragmentViewmodel
import com.garlevel.sgnews.ui.publishartic.MypublishActivity
import com.garlevel.sgnews.ui.publishartic.PubliserArcActivity
import com.garlevel.sgnews.ui.publishartic.PublishBaoliaoActivity
import com.garlevel.sgnews.utils.APkNewUpgradeHandler
import com.garlevel.sgnews.utils.DataCleanManager
import com.garlevel.sgnews.utils.DeviceUtils
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.PublicValue
import com.garlevel.sgnews.utils.StringUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.ArrayList

/**
 * Implements RecycleItemListner so MoreFunctionAdapter can hand each tapped ThirdServBean back to
 * onItemGridListener.
 */
class MineFragment : BaseBindingVMFragment<MineFragmentViewmodel, FragmentMineBinding>(), RecycleItemListner {
    /**
     * Rows for the menu list; null until initData assigns it, then filled when serveLiveData
     * emits.
     */
    var typemenuList: ArrayList<ListTypeModel>? = null
    /**
     * Re-measured from the external cache directory on every resume; keeps its previous value if
     * measuring throws.
     */
    var cacheSize = "0k"
    /**
     * Created in initView; the null-safe call in onItemGridListener skips the mini program launch
     * if it is still null.
     */
    var api: IWXAPI? = null
    /**
     * Inflates without the parent, so viewGroup and isAttach are not used.
     */
    override fun initBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        isAttach: Boolean
    ): FragmentMineBinding {
        return FragmentMineBinding.inflate(layoutInflater)
    }

    override fun initData() {
        typemenuList = ArrayList()
        // When the service load succeeds, a section header and the returned services are added
        // first; on failure only the tool section is added, so the menu still appears. The layout
        // manager and a new adapter are then attached to funRcy.
        viewModel.serveLiveData.observe(this, Observer {
            if (it is Success) {
                // Type 0 entries carry no items and type 1 entries carry the items under the same
                // title; MoreFunctionAdapter decides how each type is drawn.
                typemenuList?.add(ListTypeModel(0, "服务专区", null))
                val tempMenus = ArrayList<ThirdServBean>()
                // A null payload leaves the service section empty rather than failing.
                it.value?.let { services ->
                    tempMenus.addAll(services)
                }
                typemenuList?.add(ListTypeModel(1, "服务专区", tempMenus))
            }
            // Fixed tool entries with ids 0003 to 0006, matched by id in onItemGridListener before
            // any url or type is looked at, so their null fields are never read there.
            typemenuList?.add(ListTypeModel(0, "我的工具", null))
            typemenuList?.add(ListTypeModel(1, "我的工具", ArrayList<ThirdServBean>().apply {
                add(
                    ThirdServBean(
                        "0003",
                        null,
                        null,
                        "字体设置",
                        R.drawable.icon_menu_fontsize
                    )
                )
                add(
                    ThirdServBean(
                        "0004",
                        null,
                        null,
                        "清除缓存",
                        R.drawable.icon_menu_clearcach
                    )
                )
                add(
                    ThirdServBean(
                        "0005",
                        null,
                        null,
                        "检查版本",
                        R.drawable.icon_menu_appverion
                    )
                )
                add(
                    ThirdServBean(
                        "0006",
                        null,
                        null,
                        "关于我们",
                        R.drawable.icon_menu_aboutmin
                    )
                )
            }))
            val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.funRcy.setLayoutManager(linearLayoutManager)
            val adapter = MoreFunctionAdapter(this)
            // typemenuList is assigned at the top of initData, before any emission, so the
            // non-null assertion holds.
            adapter.setList(typemenuList!!)
            binding.funRcy.setAdapter(adapter)
        })
        // dismissLoading runs for every result, pairing with showLoading from the 0005 tap, so the
        // spinner clears even when the check fails; a failed result shows nothing else.
        viewModel.versionLiveData.observe(this, Observer { result ->
            dismissLoading()
            if (result is Success) {
                // Only when isUpgrage passes is a dialog shown; isBxUpgrage then picks between the
                // setoneButton form and the plain form. Both confirm handlers pass url, version
                // and "1" to APkNewUpgradeHandler.
                if (StringUtils.isUpgrage(result.value?.version)) {
                    if (StringUtils.isBxUpgrage(result.value?.version)) {
                        GeneralPromptDialog("暂不更新", "立即下载", "发现新版本，是否立即更新？\n${result.value?.description}")
                            .setoneButton()
                            .setconfimrLister(object : DialogConfirmorcancelInterface<GeneralPromptDialog> {
                                override fun onconfirmClick(
                                    dialog: GeneralPromptDialog,
                                    dataobj: Any?
                                ) {
                                    val versionUpgradeHandler: APkNewUpgradeHandler =
                                        APkNewUpgradeHandler(requireContext())
                                    // The url is asserted non-null, so a successful response
                                    // without a url throws when the user confirms.
                                    versionUpgradeHandler.UpgradeApplication(
                                        result.value?.url!!, result.value?.version, "1"
                                    )
                                }

                                // Cancel adds no action of its own.
                                override fun onCancelClick(dialog: GeneralPromptDialog) {
                                }

                            })
                            .show(requireActivity())
                    } else {
                        GeneralPromptDialog("暂不更新", "立即下载", "发现新版本，是否立即更新？\n${result.value?.description}").setconfimrLister(
                            object : DialogConfirmorcancelInterface<GeneralPromptDialog> {
                                override fun onconfirmClick(
                                    dialog: GeneralPromptDialog,
                                    dataobj: Any?
                                ) {
                                    val versionUpgradeHandler: APkNewUpgradeHandler =
                                        APkNewUpgradeHandler(requireContext())
                                    versionUpgradeHandler.UpgradeApplication(
                                        result.value?.url!!, result.value?.version, "1"
                                    )
                                }

                                override fun onCancelClick(dialog: GeneralPromptDialog) {
                                }
                            }
                        ).show(requireActivity())
                    }

                } else {
                    // Without an upgrade the toast shows the installed version name from AppUtils.
                    ToastUtils.show("当前为最新版本，版本号为:" + AppUtils.getAppVersionName())
                }
            }
        })
    }

    /**
     * Runs on each resume so the header reflects logins or logouts done in other screens; a stored
     * user id of -1 is treated as signed out.
     */
    override fun OnEveryResume() {
        if (MMKVUtils.getUserId() == -1) {
            binding.nicknameTv.setText("您还未登录")
            binding.useridTv.setText("登录享受更多服务")
            binding.logoutTv.setText("立即登录")
            binding.logoutTv.setBackgroundResource(R.drawable.icon_liji_login)
            binding.headIv.setImageResource(R.drawable.icon_default_head)
        } else {
            // An empty or null nickname falls back to the placeholder text.
            val nickName = MMKVUtils.getUserInfo().nickname
            binding.nicknameTv.setText(if (TextUtils.isEmpty(nickName)) "未设置昵称" else nickName)
             binding.useridTv.setText("ID：" + MMKVUtils.getUserInfo().id)
             binding.logoutTv.setText("退出登录")
             binding.logoutTv.setBackgroundResource(R.drawable.icon_exit_login)
             // The stored photo is loaded through ImageLoaderUtil with the default head drawable
             // passed alongside it.
             ImageLoaderUtil.loadRoundImage(MMKVUtils.getUserInfo().photo,binding.headIv, resources.getDimensionPixelSize(R.dimen.dp_31),true,R.drawable.icon_default_head )
        }

        // getCacheSize may throw; printing the trace lets the rest of the resume work still run.
        try {
            cacheSize = DataCleanManager.getCacheSize(requireActivity().externalCacheDir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Theme icon and push switch are synced from stored values; if setChecked changes the
        // switch, the listener from initView fires, writes the same value back and calls
        // turnOnPush or turnOffPush again.
        if (MMKVUtils.getIsNight()) {
            binding.dayLl.setBackgroundResource(R.drawable.icon_night)
        } else {
            binding.dayLl.setBackgroundResource(R.drawable.icon_baiday)
        }
        binding.notifySw.setChecked(MMKVUtils.getPushSwitch())
    }

    override fun OnfirstResume() {

    }

    override fun initView() {
        super.initView()
        // The handle is built from the fragment context and the app id string.
        api = WXAPIFactory.createWXAPI(
            getContext(),
            "YOUR_WECHAT_APP_ID"
        )
        // The cast requires the host to be HomeActivity; it switches that activity to page index
        // 3.
        binding.hotactCl.setOnClickListener {
            (requireActivity() as HomeActivity).setPageIndex(3)
        }
        // Head image and settings icon share the same gate: signed-out users go to login, others
        // to profile editing.
        binding.headIv.setOnClickListener {
            if (MMKVUtils.getUserId() == -1) {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
                return@setOnClickListener
            }
            startActivity(Intent(requireContext(), EditUserInfoActivty::class.java))
        }
        binding.settingIv.setOnClickListener {
            if (MMKVUtils.getUserId() == -1) {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
                return@setOnClickListener
            }
            startActivity(Intent(requireContext(), EditUserInfoActivty::class.java))
        }

        // Favourites open without the login check used by the publish and issue rows.
        binding.myShoucangLl.setOnClickListener {
              startActivity(Intent(requireContext(), ShoucangActivity::class.java))
        }
        binding.mypublishLl.setOnClickListener {
            if (MMKVUtils.getUserId() == -1) {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
                return@setOnClickListener
            }
            startActivity(Intent(requireContext(), MypublishActivity::class.java))
        }
        binding.myissueLl.setOnClickListener {
            if (MMKVUtils.getUserId() == -1) {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
                return@setOnClickListener
            }
            startActivity(Intent(requireContext(), MyIssueActivity::class.java))
        }
        // System messages also open without a login check.
        binding.smsgIv.setOnClickListener {
            startActivity(Intent(requireContext(), SysMsgListActivity::class.java))
        }
        // Flips the stored flag first, then the icon, then asks MyApplication to apply the
        // matching window light; the cast requires the application to be MyApplication.
        binding.dayLl.setOnClickListener {
            if (MMKVUtils.getIsNight()) {
                MMKVUtils.setIsNight(false)
                binding.dayLl.setBackgroundResource(R.drawable.icon_baiday)
                (requireContext().applicationContext as MyApplication).setWidonwLight()
            } else {
                MMKVUtils.setIsNight(true)
                binding.dayLl.setBackgroundResource(R.drawable.icon_night)
                (requireContext().applicationContext as MyApplication).setWidonwNightLight()
            }
        }
        // While signed out this button acts as a login button, matching the text set in
        // OnEveryResume.
        binding.logoutTv.setOnClickListener {
            if (MMKVUtils.getUserId() == -1) {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
                return@setOnClickListener
            }
            GeneralPromptDialog("确定要退出登录吗？").setconfimrLister(object : DialogConfirmorcancelInterface<GeneralPromptDialog> {
                override fun onconfirmClick(dialog: GeneralPromptDialog, dataobj: Any?) {
                    dialog.dismissAllowingStateLoss()
                    // clear wipes every stored value, so the first-in flag and UUID are written
                    // back afterwards to survive logout.
                    MMKVUtils.clear()
                    MMKVUtils.setFirstIn(false)
                    MMKVUtils.setData("UUID", DeviceUtils.getUUID())
                    // NEW_TASK with CLEAR_TASK drops the whole back stack and starts a fresh
                    // HomeActivity; finish then ends the current activity.
                    startActivity(Intent(requireContext(), HomeActivity::class.java).apply {
                        flags =
                            (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    })
                    requireActivity().finish()
                }

                override fun onCancelClick(dialog: GeneralPromptDialog) {
                }
            }).show(requireActivity())


        }
        // Both publishing entries require a stored user id.
        binding.tougaoLl.setOnClickListener {
            if (MMKVUtils.getUserId() == -1) {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
                return@setOnClickListener
            }
            PubliserArcActivity.actionStart(requireContext())

        }
        binding.baoliaoLl.setOnClickListener {
            if (MMKVUtils.getUserId() == -1) {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
                return@setOnClickListener
            }
            PublishBaoliaoActivity.actionStart(requireContext())

        }
        // The flag is stored before PushManager is told, so the next resume shows the chosen
        // state.
        binding.notifySw.setOnCheckedChangeListener { _, isChecked ->
            MMKVUtils.setPushSwitch(isChecked)
            if (isChecked) {
                PushManager.getInstance().turnOnPush(requireContext())
            } else {
                PushManager.getInstance().turnOffPush(requireContext())
            }
        }
        // Requests the service categories whose result drives the serveLiveData observer in
        // initData.
        viewModel.getListCategory()
    }

    companion object {

        /**
         * Factory with no arguments.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun initEvent() {

    }

    override fun refreshData() {

    }
    /**
     * Fixed tool ids are handled and return early. Any other entry is a server service: type "1"
     * opens data.url in a web view titled data.name, and every other type, null included, launches
     * a WeChat mini program.
     */
    override fun onItemGridListener(data: ThirdServBean) {
        when (data.id) {
            "0003" -> {
                setFontSize()
                return
            }
            "0004" -> {
                // Files are cleaned and the toast is shown before the internal and external caches
                // are cleaned.
                GeneralPromptDialog("确定清除缓存吗?").setconfimrLister(object : DialogConfirmorcancelInterface<GeneralPromptDialog> {
                    override fun onconfirmClick(dialog: GeneralPromptDialog, dataobj: Any?) {
                        dialog.dismissAllowingStateLoss()
                        DataCleanManager.cleanFiles(requireActivity())
                        ToastUtils.show("缓存清理成功")
                        DataCleanManager.cleanInternalCache(requireActivity())
                        DataCleanManager.cleanExternalCache(requireActivity())
                    }

                    override fun onCancelClick(dialog: GeneralPromptDialog) {
                    }
                }).show(requireActivity())
                return
            }
            "0005" -> {
                // The loading indicator is dismissed in the versionLiveData observer.
                showLoading()
                viewModel.getversiontCategory()
                return
            }
            "0006" -> {
                // The about page URL is PublicValue.BASEURL with a fixed path appended.
                AllWebViewActivity.actionStart(
                    requireContext(),
                    "关于我们",
                    PublicValue.BASEURL + "/sgApp/html/aboutus.htm"
                )
                return
            }
        }
        // TextUtils.equals accepts null, so a null type goes to the mini program branch.
        if (TextUtils.equals("1", data.type)) {
            AllWebViewActivity.actionStart(
                requireContext(),
                data.name,
                data.url
            )
        }else{
            val req = WXLaunchMiniProgram.Req()
            req.userName = data.url // 填小程序原始id

            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 正式版:0，测试版:1，体验版:2
            api?.sendReq(req)
        }
    }

    /**
     * Stored values do not follow list order: picking the first entry stores 2, the second stores
     * 0, the third stores 1.
     */
    fun setFontSize() {
        val fontSizes = resources.getStringArray(R.array.font_size)
        AlertDialog.Builder(activity)
            .setTitle("正文字体")
            .setItems(fontSizes) { dialog, which ->
                dialog.dismiss()
                // Any index above 2 stores nothing.
                when (which) {
                    0 -> {
                        MMKVUtils.setFontSize(2)
                    }
                    1 -> {
                        MMKVUtils.setFontSize(0)
                    }
                    2 -> {
                        MMKVUtils.setFontSize(1)
                    }
                }
            }.show()
    }
}
