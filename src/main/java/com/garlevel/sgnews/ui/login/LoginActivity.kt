/*
 * Logs a user in either by phone and password or through a WeChat, QQ or Sina account via the
 * UMeng share API, then stores the returned member. Both paths end in the view model's userBean,
 * which is observed in initData. The "result" extra set by actionStartResult decides the exit:
 * either return RESULT_OK to the caller, or restart the task at the home screen. The loading
 * indicator goes up when a request starts and comes down when userBean emits or when third-party
 * authorization fails or is cancelled.
 */
package com.garlevel.sgnews.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import com.biz.oversea.baselib.toast.ToastUtils
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.bean.Member
import com.garlevel.sgnews.databinding.ActivityLoginBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.StringUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class LoginActivity : BaseUserVMActivity<LoginViewModel, ActivityLoginBinding>() {
    companion object {

        /**
         * Adds no "result" extra, so a successful login opens the home screen.
         */
        fun actionStart(fromContext: Context) {
            val intent = Intent(fromContext, LoginActivity::class.java)
            fromContext.startActivity(intent)
        }

        /**
         * The "ok" extra makes a successful login call setResult(RESULT_OK) and finish, which
         * delivers requestCode back to the caller's onActivityResult.
         */
        fun actionStartResult(
            fromContext: Activity,
            requestCode: Int,
        ) {
            val intent = Intent(fromContext, LoginActivity::class.java)
            intent.putExtra("result", "ok")
            fromContext.startActivityForResult(intent, requestCode)
        }
    }

    // "ok" when the caller waits for a result instead of going to the home screen
    var result: String = ""
    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // A missing extra becomes "", which takes the home-screen branch below.
        result = intent.getStringExtra("result") ?: ""
        binding.title.backIv.setOnClickListener { finish() }
        binding.title.titleTv.setText("登录")
        // Any value other than Success only dismisses the loading indicator and leaves the screen
        // open. The cast assumes a Success always carries a Member.
        viewModel.userBean.observe(this) {
            dismissLoading()
            when (it) {
                is Success -> {
                    MMKVUtils.setUserInfo(it.value as Member)
                    if (TextUtils.equals("ok", result)) {
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        val intent = Intent(this, HomeActivity::class.java)
                        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so
                        // pressing back on the home screen cannot return here.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        finish()
                    }
                }
                else -> {}
            }
        }

        // The three platform buttons differ only in the SHARE_MEDIA value and share authlister.
        binding.wxLogin.setOnClickListener {
            UMShareAPI.get(this).getPlatformInfo(
                this,
                SHARE_MEDIA.WEIXIN,
                authlister
            )
        }

        binding.qqLogin.setOnClickListener {
            UMShareAPI.get(this).getPlatformInfo(
                this,
                SHARE_MEDIA.QQ,
                authlister
            )
        }

        binding.xlLogin.setOnClickListener {
            UMShareAPI.get(this).getPlatformInfo(
                this,
                SHARE_MEDIA.SINA,
                authlister
            )
        }

        // Checks run in order: empty phone, then phone format via StringUtils.isMobileNO, then
        // empty password. The first failure shows a toast and returns before loading is shown.
        binding.loginTv.setOnClickListener {
            val phone = binding.phoneEt.text.toString()
            val pwd = binding.pwdEt.text.toString()
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入手机号")
                return@setOnClickListener
            }
            if (!StringUtils.isMobileNO(phone)) {
                ToastUtils.show("请输入正确手机号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.show("请输入密码")
                return@setOnClickListener
            }
            showLoading()
            viewModel.loginByPhone(phone, pwd)
        }

        binding.registerTv.setOnClickListener {
            RegisterActivity.actionStart(this)
        }

        binding.forgetPwd.setOnClickListener {
            FindPwdActivity.actionStart(this)
        }
    }

    /**
     * onStart shows loading but onComplete does not dismiss it. The userBean observer dismisses it
     * once login3 produces a value.
     */
    val authlister = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {
            showLoading()
        }

        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>?) {
            // The first argument joins name and uid with an underscore. A missing key is
            // interpolated as "null", for example "null_123", while name and icon URL fall back to
            // "".
            viewModel.login3(
                "${data?.get("name")}_${data?.get("uid")}", "hljsjdbapp",
                data?.get("name") ?: "", data?.get("iconurl") ?: ""
            )
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable?) {
            dismissLoading()
            ToastUtils.show(t?.message)
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            dismissLoading()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to UMShareAPI, which reports the third-party authorization to the
        // listener given in getPlatformInfo.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)

    }
}
