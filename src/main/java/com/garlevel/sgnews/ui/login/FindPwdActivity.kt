/*
 * Password-reset screen that works from a phone number, a new password and an SMS verification
 * code. Sending a code validates the number, calls sendVerifyCode and, on success, starts a
 * 60-second countdown that disables the button. Confirming trims the three inputs and checks the
 * phone format, the password rule and that the code is not empty. It then sends resetPassword a
 * map with the password hashed by MD5 and the phone encrypted with AES. Observers dismiss the
 * loading indicator, and a successful reset shows a toast and closes the screen.
 */
package com.garlevel.sgnews.ui.login

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.biz.oversea.baselib.toast.ToastUtils
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.R
import com.garlevel.sgnews.databinding.ActivityFindpwdBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.utils.AESUtil
import com.garlevel.sgnews.utils.MD5
import com.garlevel.sgnews.utils.StringUtils
import java.util.HashMap

class FindPwdActivity :BaseUserVMActivity<LoginViewModel, ActivityFindpwdBinding>() {
    override fun inflateLayout(layoutInflater: LayoutInflater)=ActivityFindpwdBinding.inflate(layoutInflater)
    override fun initView() {
        super.initView()
        binding.backIv.setOnClickListener{
            finish()
        }
        binding.sendMsg.setOnClickListener {
            // The number is not trimmed here, unlike in the confirm handler.
            val phone=binding.phoneEt.text.toString()
            if (TextUtils.isEmpty(phone)){
                ToastUtils.show("请输入手机号")
                return@setOnClickListener
            }

            if (!StringUtils.isMobileNO(phone)){
                ToastUtils.show("请输入正确的手机号")
                return@setOnClickListener
            }
            showLoading()
            viewModel.sendVerifyCode(phone)
        }

        binding.confirmTv.setOnClickListener {
            val phone= binding.phoneEt.text.toString().trim()
            val pwd= binding.pwdEt.text.toString().trim()
            val code= binding.codeEt.text.toString().trim()

            // Unlike the send-code handler, there is no separate empty check; the format check is
            // the only phone check.
            if (!StringUtils.isMobileNO(phone)){
                ToastUtils.show("请输入正确的手机号")
                return@setOnClickListener
            }
            // StringUtils.passwordValidate decides which passwords pass; a failure shows the
            // password-rule toast and stops.
            if (!StringUtils.passwordValidate(pwd)){
                ToastUtils.show("密码由6-20位数字和字母组成")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(code)){
                ToastUtils.show("验证码不能为空")
                return@setOnClickListener
            }

            // The request fields are password (MD5 of the trimmed input), code (as typed) and
            // phone (AES-encrypted).
            val map= HashMap<String, String>()
            map["password"]=MD5.md5(pwd)
            map["code"]=code
            map["phone"]=AESUtil.encryptAES(phone)
            showLoading()
            viewModel.resetPassword(map)

        }

        // Registered inside initView, so the observers are in place before any click can send a
        // request.
        viewModel.sendCodeLiveData.observe(this){
            dismissLoading()
            if (it is Success){
                startTimer()
            }
        }

        // Only a successful reset shows the toast and finishes; after a failure the form stays
        // filled for another attempt.
        viewModel.resetpwdLiveData.observe(this){
            dismissLoading()
            if (it is Success) {
                ToastUtils.show("设置成功")
                finish()
            }
        }
    }


    /**
     * Holds the running countdown so onDestroy can cancel it.
     */
    var countDownTimer: CountDownTimer?=null
    fun startTimer(){
        binding.sendMsg.isClickable=false
        // Same timing as the phone screen: 60 s in total with 1 s ticks, and the label shows whole
        // seconds left.
        countDownTimer=object : CountDownTimer(60*1000L,1000L){
            override fun onTick(millisUntilFinished: Long) {
                binding.sendMsg.setBackgroundResource(R.drawable.shape_28_f6f)
                binding.sendMsg.setTextColor(ContextCompat.getColor(this@FindPwdActivity,R.color.color_b5b5b5))
                binding.sendMsg.text="${millisUntilFinished/1000}"+"s"
            }

            // Restores the active style and resend text, and makes the button clickable again.
            override fun onFinish() {
                binding.sendMsg.isClickable=true
                binding.sendMsg.setBackgroundResource(R.drawable.shape_gradient_29_32_097)
                binding.sendMsg.setTextColor(ContextCompat.getColor(this@FindPwdActivity,R.color.white))
                binding.sendMsg.text="重新发送"
            }


        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        // Cancelling stops further callbacks from updating views after the activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    companion object {
        /**
         * Opens the screen with a plain intent that carries no extras.
         */
        fun actionStart(fromcontext: Context) {
            fromcontext.startActivity(Intent(fromcontext, FindPwdActivity::class.java))
        }
    }
}
