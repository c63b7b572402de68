/*
 * Change-password screen. The confirm button checks the fields in order: old password present, new
 * password present and 6 to 10 characters long, confirmation present and equal to the new one. It
 * stops at the first failure with a toast. When every check passes it shows loading and calls the
 * view model; the userBean observer hides loading and, only on Success, opens the login screen and
 * closes this one.
 */
package com.garlevel.sgnews.ui.login

import android.view.LayoutInflater
import com.biz.oversea.baselib.toast.ToastUtils
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.databinding.ActivityModifypwdBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.mine.viewmodel.MineFragmentViewmodel

class ModifypwdActivity :BaseUserVMActivity<MineFragmentViewmodel, ActivityModifypwdBinding>() {
    override fun initView() {
        binding.backIv.setOnClickListener { finish() }
        binding.confirmTv.setOnClickListener {
            val oldPwd=binding.oldPwdEt.text.toString()
            val newPwd=binding.newPwdEt.text.toString()
            val rePwd=binding.rePwdEt.text.toString()
            if (oldPwd.isEmpty()){
                ToastUtils.show("请输入旧密码")
                return@setOnClickListener
            }
            if (newPwd.isEmpty()){
                ToastUtils.show("请输入新密码")
                return@setOnClickListener
            }
            // Both bounds are inclusive, so 6 and 10 characters pass while 5 or 11 fail; the old
            // password gets no length check.
            if (newPwd.length < 6 || newPwd.length > 10) {
                ToastUtils.show("密码由6-10位字符组成")
                return@setOnClickListener
            }
            if (rePwd.isEmpty()){
                ToastUtils.show("请输入确认密码")
                return@setOnClickListener
            }
            if (newPwd!=rePwd){
                ToastUtils.show("两次密码不一致")
                return@setOnClickListener
            }
            showLoading()
            // The new password is passed first and the old second, each read again from its field.
            viewModel.modifyPwd(binding.newPwdEt.text.toString(),binding.oldPwdEt.text.toString())
        }
        viewModel.userBean.observe(this,{
            dismissLoading()
            if (it is Success) {
                ToastUtils.show("密码修改成功，请重新登录")
                LoginActivity.actionStart(this)
                finish()
            }

        })
    }

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityModifypwdBinding = ActivityModifypwdBinding.inflate(layoutInflater)
}
