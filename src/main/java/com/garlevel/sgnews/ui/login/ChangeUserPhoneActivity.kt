/*
 * Lets the user change the stored phone number, or bind one if none is stored. The send-code
 * button validates the new number and asks the view model for a verification code, and a
 * successful reply starts a 60-second countdown on that button. The confirm button validates the
 * fields and calls modifyPhone. When bindphoneLiveData reports success, the new number is written
 * into the user info kept in MMKV and the screen closes. Every request shows a loading indicator,
 * and the matching observer dismisses it whatever the result.
 */
package com.garlevel.sgnews.ui.login

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.biz.oversea.baselib.toast.ToastUtils
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.R
import com.garlevel.sgnews.databinding.ActivityChangephoneBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.mine.viewmodel.MineFragmentViewmodel
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.StringUtils

class ChangeUserPhoneActivity : BaseUserVMActivity<MineFragmentViewmodel, ActivityChangephoneBinding>() {
    override fun inflateLayout(layoutInflater: LayoutInflater)=ActivityChangephoneBinding.inflate(layoutInflater)
    override fun initView() {
        super.initView()
        // On success the stored number is taken from the new-phone field's current text, read when
        // the result arrives.
        viewModel.bindphoneLiveData.observe(this){
            // Loading is dismissed for every result, so a failed request also clears the
            // indicator; only Success goes further.
            dismissLoading()
            if (it is Success){
                val userinfo= MMKVUtils.getUserInfo()
                userinfo.phonenumber=binding.newPhoneEt.text.toString()
                MMKVUtils.setUserInfo(userinfo)
                finish()
            }
        }
        // Only a successful code request starts the countdown; after a failure the button stays
        // clickable for another try.
        viewModel.sendCodeLiveData.observe(this){
            dismissLoading()
            if (it is Success){
                startTimer()
            }
        }

        binding.backIv.setOnClickListener { finish() }
        // No phone bound yet: switch the screen to "bind" mode
        if (TextUtils.isEmpty(MMKVUtils.getUserInfo().phonenumber)){
            binding.titleTv.text="绑定手机号"
            // Bind mode hides the old-phone row, so the user has no field for the old number.
            binding.phoneView.visibility=View.GONE
            binding.newPhoneTitle.text="手机号"
        }


        // The empty check runs before the format check, so each case gets its own toast;
        // sendVerifyCode is reached only when both pass.
        binding.sendMsg.setOnClickListener {
            val newphone= binding.newPhoneEt.text.toString()
            if (TextUtils.isEmpty(newphone)){
                ToastUtils.show("请输入手机号")
                return@setOnClickListener
            }

            if (!StringUtils.isMobileNO(newphone)){
                ToastUtils.show("请输入正确的手机号")
                return@setOnClickListener
            }
            showLoading()
            viewModel.sendVerifyCode(newphone)

        }
        binding.confirmTv.setOnClickListener {
            val newphone= binding.newPhoneEt.text.toString()
            val oldphone= binding.oldPhoneEt.text.toString()
            val code= binding.codeEt.text.toString()
            // Re-read from stored user info on each tap. In bind mode the old phone is not
            // required and the empty field text is passed to modifyPhone.
            var isfirst=TextUtils.isEmpty(MMKVUtils.getUserInfo().phonenumber)
            if (!isfirst){
                if (oldphone.isEmpty()){
                    ToastUtils.show("请输入原手机号")
                    return@setOnClickListener
                }
                if (newphone.isEmpty()){
                    ToastUtils.show("请输入新手机号")
                    return@setOnClickListener
                }
            }else{
                if (newphone.isEmpty()){
                    ToastUtils.show("请输入手机号")
                    return@setOnClickListener
                }
            }
            // The code is only checked for being non-empty, and the new number's format is not
            // checked again here.
            if (code.isEmpty()){
                ToastUtils.show("请输入验证码")
                return@setOnClickListener
            }
            showLoading()
            viewModel.modifyPhone(newphone,oldphone,code)


        }


    }
   /**
    * Kept so onDestroy can cancel a countdown that is still running.
    */
   var countDownTimer: CountDownTimer?=null
   fun startTimer(){
       binding.sendMsg.isClickable=false
       // 60,000 ms in total, ticking every 1,000 ms. With 59,400 ms left, integer division gives
       // 59, so the label reads "59s".
       countDownTimer=object :CountDownTimer(60*1000L,1000L){
           override fun onTick(millisUntilFinished: Long) {
               // The disabled style is reapplied on every tick while the countdown runs.
               binding.sendMsg.setBackgroundResource(R.drawable.shape_28_f6f)
               binding.sendMsg.setTextColor(ContextCompat.getColor(this@ChangeUserPhoneActivity,R.color.color_b5b5b5))
               binding.sendMsg.text="${millisUntilFinished/1000}"+"s"
           }

           override fun onFinish() {
               // When the countdown ends, the button becomes clickable again and gets its active
               // style and resend text back.
               binding.sendMsg.isClickable=true
               binding.sendMsg.setBackgroundResource(R.drawable.shape_gradient_29_32_097)
               binding.sendMsg.setTextColor(ContextCompat.getColor(this@ChangeUserPhoneActivity,R.color.white))
               binding.sendMsg.text="重新发送"
           }


       }
       countDownTimer?.start()
   }

   override fun onDestroy() {
       // Cancelled before super.onDestroy so no tick or finish callback touches the binding after
       // the activity is gone.
       countDownTimer?.cancel()
       countDownTimer=null
       super.onDestroy()
   }

}
