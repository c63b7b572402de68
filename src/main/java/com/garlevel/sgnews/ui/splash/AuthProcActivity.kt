/*
 * Shows a page loaded from PublicValue.BASEURL in a WebView, with a refuse button and an agree
 * button. Refusing just finishes the activity. Agreeing runs the root, debugger, hook and emulator
 * checks in that order. The first check that fails shows a toast, finishes the activity and skips
 * the later checks. GuideActivity opens only when all four checks pass.
 */
package com.garlevel.sgnews.ui.splash

import android.content.Intent
import android.os.Debug
import android.view.LayoutInflater
import com.biz.oversea.baselib.mvvm.BaseViewModel
import com.biz.oversea.baselib.toast.ToastUtils
import com.garlevel.sgnews.databinding.ActivityAuthproBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.utils.EmutorUtils
import com.garlevel.sgnews.utils.FindHook
import com.garlevel.sgnews.utils.PublicValue
import com.garlevel.sgnews.utils.RootUtils

class AuthProcActivity : BaseUserVMActivity<BaseViewModel, ActivityAuthproBinding>() {
    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityAuthproBinding {
        return ActivityAuthproBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.authWebview.loadUrl(PublicValue.BASEURL + "/sgApp/grys.html")
        binding.jujueTv.setOnClickListener {
            finish()
        }
        binding.agreeTv.setOnClickListener {
            //安全检测
            if (RootUtils().isRoot) {
                ToastUtils.show("当前设备已root，无法使用")
                finish()
                return@setOnClickListener
            }
            //判断设备是否处于调试模式
            if (Debug.isDebuggerConnected()) {
                ToastUtils.show("当前设备处于调试模式，无法使用")
                finish()
                return@setOnClickListener
            }
            //判断设备是否有Hook
            if (FindHook.isHook(this)) {
                ToastUtils.show("当前设备不支持Hook，无法使用")
                finish()
                return@setOnClickListener
            }
            //判断设备是否为模拟器
            if (EmutorUtils.isEmulator(this)) {
                ToastUtils.show("您的设备为模拟器环境，无法使用")
                finish()
                return@setOnClickListener
            }

            // Disabling the button keeps a quick second tap from starting GuideActivity again
            // before finish takes effect.
            binding.agreeTv.isEnabled=false
            startActivity(Intent(this, GuideActivity::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed here so its resources are released along with the activity.
        binding.authWebview.destroy()

        super.onDestroy()

    }
}
