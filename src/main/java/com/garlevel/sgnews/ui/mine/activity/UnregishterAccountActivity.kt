/*
 * Account deletion screen: it shows the deletion notice page in a web view and, once the user
 * confirms in a prompt dialog, asks the view model to delete the account. The result arrives
 * through unregisterLiveData; on success local storage is wiped, the device UUID is kept, and the
 * app restarts at HomeActivity.
 */
package com.garlevel.sgnews.ui.mine.activity

import android.content.Intent
import android.view.LayoutInflater

import com.biz.oversea.baselib.popwindow.DialogConfirmorcancelInterface
import com.biz.oversea.baselib.toast.ToastUtils
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.databinding.ActivityUnrigesterBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.dialog.GeneralPromptDialog
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.mine.viewmodel.MineFragmentViewmodel
import com.garlevel.sgnews.utils.DeviceUtils
import com.garlevel.sgnews.utils.MMKVUtils

/**
 * 账号注销页面
 */
class UnregishterAccountActivity : BaseUserVMActivity<MineFragmentViewmodel, ActivityUnrigesterBinding>() {
    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityUnrigesterBinding {
        return ActivityUnrigesterBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.authWebview.loadUrl("https://www.news-app.example:9443/app/CancellationNotice.html")
        binding.cancleTv.setOnClickListener {
            finish()
        }
        binding.confirmTv.setOnClickListener {
            GeneralPromptDialog("取消","确定注销","账户注销后，账户内的所有数据将会被清空，清空后无法恢复！").setconfimrLister(object : DialogConfirmorcancelInterface<GeneralPromptDialog>{
                override fun onconfirmClick(
                    dialog: GeneralPromptDialog,
                    dataobj: Any?
                ) {
                    dialog.dismissAllowingStateLoss()
                    // The loading indicator shown here is hidden by the observer for every result,
                    // not only on success.
                    showLoading()
                    viewModel.unRisterAccount()
                }
                override fun onCancelClick(dialog: GeneralPromptDialog) {

                }

            }).show(this)
        }
        binding.backIv.setOnClickListener {
            finish()
        }
        viewModel.unregisterLiveData.observe(this){
            dismissLoading()
        if (it is Success) {
                ToastUtils.show("账号注销成功")
                // clear removes every stored key, so the UUID must be written after it; swapping
                // these two lines would lose the UUID.
                MMKVUtils.clear()
                MMKVUtils.setData("UUID", DeviceUtils.getUUID())
                // Keeps the first-launch flag false after the wipe.
                MMKVUtils.setFirstIn(false)
                // HomeActivity becomes the only activity, so Back cannot return to the screens
                // that were open before deletion.
                val intent = Intent(this, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK // 设置标志来清除任务栈并设置新的任务栈
                startActivity(intent)
                finish()
            }
        }
    }
}
