/*
 * Registration screen. Sending a code checks the phone field and, on a Success reply, starts a
 * 60-second countdown that locks the send button. Registering checks privacy consent, phone,
 * password and code, then sends a map holding the MD5 password hash and the AES-encrypted phone.
 * Each button click shows loading, and the matching LiveData observer hides it whatever the
 * result. The countdown is cancelled in onDestroy.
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
import com.garlevel.sgnews.databinding.ActivityRegisterBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.home.AllWebViewActivity
import com.garlevel.sgnews.utils.AESUtil
import com.garlevel.sgnews.utils.MD5
import com.garlevel.sgnews.utils.PublicValue
import com.garlevel.sgnews.utils.StringUtils
import java.util.HashMap

class RegisterActivity : BaseUserVMActivity<LoginViewModel, ActivityRegisterBinding>() {
    companion object{
        fun actionStart(fromcontext: Context){
            val intent=Intent(fromcontext,RegisterActivity::class.java)
            fromcontext.startActivity(intent)
        }
    }
    /**
     * Kept so onDestroy can stop a countdown still running; it stays null until the first code is
     * sent.
     */
    var countDownTimer:CountDownTimer?=null
    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(layoutInflater)
    }
    override fun initView() {
        super.initView()
        binding.includTitle.titleTv.text="注册"
        binding.includTitle.backIv.setOnClickListener {
            finish()
        }
        binding.loginTv.setOnClickListener {
            finish()
        }
        binding.authPro.setOnClickListener {
            AllWebViewActivity.actionStart(this,"隐私政策",PublicValue.BASEURL+"/sgApp/grys.html")
        }
        // Tag "1" marks the privacy policy as accepted; missing or "0" means not accepted
        binding.checkedAuthcl.setOnClickListener {
            // A null tag becomes "" and counts as unaccepted, so the first tap always checks the
            // box.
            if (TextUtils.isEmpty((binding.checkedAuthcl.tag ?: "").toString()) || TextUtils.equals(binding.checkedAuthcl.tag.toString(),"0")){
                binding.checkedAuthcl.tag="1"
                binding.imgCheck.setImageResource(R.drawable.icon_auth_checked)
            }else{
                binding.checkedAuthcl.tag="0"
                binding.imgCheck.setImageResource(R.drawable.icon_auth_unchecked)
            }
        }
        binding.sendMsg.setOnClickListener {
            // Unlike registration, this phone number is not trimmed before validation.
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
        binding.registerTv.setOnClickListener {
            val phone=binding.phoneEt.text.toString().trim()
            val pwd=binding.pwdEt.text.toString().trim()
            val code=binding.codeEt.text.toString().trim()
            // Consent is checked before anything else, so its toast takes priority over field
            // errors.
            if (TextUtils.isEmpty((binding.checkedAuthcl.tag ?: "").toString()) || TextUtils.equals(binding.checkedAuthcl.tag.toString(),"0")) {
                ToastUtils.show("请查看并同意隐私政策")
                return@setOnClickListener
            }
            if (!StringUtils.isMobileNO(phone)) {
                ToastUtils.show("请输入正确的手机号")
                return@setOnClickListener
            }

            // The rule itself is in StringUtils.passwordValidate; the toast only describes it.
            if (!StringUtils.passwordValidate(pwd)) {
                ToastUtils.show("密码由6-20位数字和字母组成")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("验证码不能为空")
                return@setOnClickListener
            }
            // The server receives a hash rather than the plain password, and the encrypted phone
            // fills both nickname and phone; email and photo are sent as empty strings.
            val map=HashMap<String,String>()
            map["password"]=MD5.md5(pwd)
            map["email"]=""
            map["nickname"]=AESUtil.encryptAES(phone)
            map["photo"]=""
            map["code"]=code
            map["phone"]=AESUtil.encryptAES(phone)
            showLoading()
            viewModel.rigest(map)
        }
        viewModel.sendCodeLiveData.observe(this,{
            dismissLoading()
            // Only a Success result starts the countdown; on any other result the send button
            // stays clickable for a retry.
            if (it is Success) startTimer()
        })
        viewModel.rigsterLiveData.observe(this,{
            dismissLoading()
            // On success the screen closes, returning to whichever screen started it.
            if (it is Success){
                ToastUtils.show("注册成功")
                finish()
            }
        })
    }
    /**
     * The button stays unclickable until onFinish, so a second countdown cannot start while one is
     * running. Ticks fire every 1000 ms over 60000 ms; the label is whole seconds left by integer
     * division, so 59999 ms shows "59s". onTick sets the greyed style on every tick, and onFinish
     * restores the white-on-gradient style with a resend label.
     */
    fun startTimer(){
        binding.sendMsg.isClickable=false
        countDownTimer=object : CountDownTimer(60000, 1000){
            override fun onTick(millisUntilFinished:Long) {
                binding.sendMsg.setBackgroundResource(R.drawable.shape_28_f6f)
                binding.sendMsg.setTextColor(ContextCompat.getColor(this@RegisterActivity,R.color.color_b5b5b5))
                binding.sendMsg.text = "" + millisUntilFinished / 1000 + "s"
            }

            override fun onFinish() {
                binding.sendMsg.isClickable=true
                binding.sendMsg.setBackgroundResource(R.drawable.shape_gradient_29_32_097)
                binding.sendMsg.setTextColor(ContextCompat.getColor(this@RegisterActivity,R.color.white))
                binding.sendMsg.text = "重新发送"
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        // Cancelling stops further ticks from updating the button's text and style after the
        // activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer=null
        super.onDestroy()
    }
}
