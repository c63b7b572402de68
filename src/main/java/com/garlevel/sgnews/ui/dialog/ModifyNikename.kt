/*
 * Dialog for changing the user's nickname through the shared MineFragmentViewmodel. Confirm checks
 * for non-empty input, shows the host activity's loading indicator and asks the view model to
 * update the name; the userBean observer hides the loader, and on Success stores the returned
 * Member and notifies mconfirmlistener. The host activity must be a BaseActivity, since both steps
 * cast to it.
 */
package com.garlevel.sgnews.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.biz.oversea.baselib.basepage.BaseActivity
import com.biz.oversea.baselib.basepage.BaseApplication
import com.biz.oversea.baselib.dialog.BaseFragmentMvvmDialog
import com.biz.oversea.baselib.toast.ToastUtils
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.Member
import com.garlevel.sgnews.databinding.DialogModifyniknameBinding
import com.garlevel.sgnews.ui.mine.viewmodel.MineFragmentViewmodel
import com.garlevel.sgnews.utils.MMKVUtils

class ModifyNikename :
    BaseFragmentMvvmDialog<DialogModifyniknameBinding, MineFragmentViewmodel, ModifyNikename>(
        BaseApplication.getAppContext().resources.getDimensionPixelSize(R.dimen.dp_270),
        WindowManager.LayoutParams.WRAP_CONTENT
    ) {
    override fun getViewBindind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogModifyniknameBinding {
        return DialogModifyniknameBinding.inflate(layoutInflater)
    }

    override fun initweight(view: View, savedInstanceState: Bundle?) {
        // The loader is hidden for every result, but the user info is saved and the listener
        // called only when the result is a Success.
        viewModel.userBean.observe(this) { result ->
            (requireActivity() as BaseActivity).dismissLoading()
            if (result is Success<*>)
            {
                MMKVUtils.setUserInfo(result.value as Member)
                mconfirmlistener?.onconfirmClick(this,"sucess")
            }
        }
        bindinglayout.sureBt.setOnClickListener {
            // TextUtils.isEmpty checks only length, so input of spaces alone passes this check and
            // is sent.
            if (TextUtils.isEmpty(bindinglayout.dialogEt.text.toString())) {
                ToastUtils.show("请输入您的新昵称")
                return@setOnClickListener
            }
            (requireActivity() as BaseActivity).showLoading()
            viewModel.modifyNickName(bindinglayout.dialogEt.text.toString())
        }
        bindinglayout.cancelBtn.setOnClickListener { dismissAllowingStateLoss() }
    }
}
