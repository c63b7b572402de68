/*
 * Lets the signed-in user edit a profile, using the user info cached in MMKVUtils as the source
 * for every field shown. Tapping the avatar requests permissions, opens the picker, wraps the
 * chosen file as a multipart part and hands it to viewModel.uploadFile. A Success from
 * viewModel.userBean is written back into MMKVUtils before the avatar is reloaded from there. The
 * nickname and phone labels are refreshed in onStart, so edits made in other screens appear when
 * this one returns to the front. Logout and a successful unregister both reset local storage the
 * same way and go to HomeActivity.
 */
package com.garlevel.sgnews.ui.mine.activity

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.biz.oversea.baselib.popwindow.DialogConfirmorcancelInterface
import com.biz.oversea.baselib.toast.ToastUtils
import com.biz.oversea.baselib.utils.photo.PhotoUtils
import com.biz.oversea.netlib.util.Success
import com.blankj.utilcode.util.AppUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.config.SelectMimeType
import com.garlevel.sgnews.R
import com.garlevel.sgnews.databinding.ActivityEdituserinfoBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.dialog.GeneralPromptDialog
import com.garlevel.sgnews.ui.dialog.ModifyNikename
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.login.ChangeUserPhoneActivity
import com.garlevel.sgnews.ui.login.ModifypwdActivity
import com.garlevel.sgnews.ui.mine.viewmodel.MineFragmentViewmodel
import com.garlevel.sgnews.utils.DeviceUtils
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.StringUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLConnection

class EditUserInfoActivty : BaseUserVMActivity<MineFragmentViewmodel, ActivityEdituserinfoBinding>() {
    /**
     * Built lazily, so it is created only when the user first picks an avatar.
     */
    private val photoUtil by lazy { PhotoUtils() }

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityEdituserinfoBinding {
        return ActivityEdituserinfoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.includTitle.titleTv.text = "编辑资料"
        binding.includTitle.backIv.setOnClickListener {
            finish()
        }
        binding.versionText.text = "当前版本号：v${AppUtils.getAppVersionName()}"
        // Loads the cached avatar URL with rounded corners of dp_20. The default head drawable is
        // passed for when no image can be shown.
        ImageLoaderUtil.loadRoundImage(
            MMKVUtils.getUserInfo().photo,
            binding.headIv,
            resources.getDimensionPixelSize(R.dimen.dp_20),
            true,
            R.drawable.icon_default_head
        )
        // The picker is not opened directly; gotoAlbum runs the permission request first.
        binding.headIv.setOnClickListener {
            gotoAlbum()
        }
        binding.phoneCl.setOnClickListener {
            startActivity(Intent(this, ChangeUserPhoneActivity::class.java))
        }
        binding.nickCl.setOnClickListener {
            var modifyNikename = ModifyNikename()
            // On confirm the label is read back from MMKVUtils rather than from dataobj, so it
            // shows whatever the stored user info holds at that moment.
            modifyNikename.setconfimrLister(object : DialogConfirmorcancelInterface<ModifyNikename> {
                override fun onconfirmClick(dialog: ModifyNikename, dataobj: Any?) {
                    dialog.dismissAllowingStateLoss()
                    binding.nicknameTv.text = MMKVUtils.getUserInfo().nickname
                }

                override fun onCancelClick(dialog: ModifyNikename) {
                }

            }).show(this)
        }
        binding.modifypwd.setOnClickListener {
            startActivity(Intent(this, ModifypwdActivity::class.java))
        }
        binding.exitloginTv.setOnClickListener {
            var noticeDialog = GeneralPromptDialog("取消", "退出登录", "确定退出当前账号？")
            noticeDialog.setconfimrLister(object : DialogConfirmorcancelInterface<GeneralPromptDialog> {
                override fun onconfirmClick(dialog: GeneralPromptDialog, dataobj: Any?) {
                    dialog.dismissAllowingStateLoss()
                    ToastUtils.show("已退出登录")
                    // clear wipes every stored key, so the UUID and the first-in flag must be
                    // written after it; written before, they would be erased.
                    MMKVUtils.clear()
                    MMKVUtils.setData("UUID", DeviceUtils.getUUID())
                    MMKVUtils.setFirstIn(false)
                    // With SINGLE_TOP and CLEAR_TOP, an existing HomeActivity in the back stack is
                    // reused and every activity above it is finished, instead of stacking a new
                    // home screen.
                    startActivity(Intent(this@EditUserInfoActivty, HomeActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    })
                    finish()
                }

                override fun onCancelClick(dialog: GeneralPromptDialog) {

                }

            }).show(this)
        }
        binding.unregisterTv.setOnClickListener {
            // Unregistering requires a bound phone. TextUtils.isEmpty treats both null and "" as
            // unbound, and that case shows a prompt leading to ChangeUserPhoneActivity instead.
            if(TextUtils.isEmpty(MMKVUtils.getUserInfo().phonenumber)){
                var noticeDialog = GeneralPromptDialog("取消", "去绑定", "请先绑定手机号后，再进行注销操作")
                noticeDialog.setconfimrLister(object : DialogConfirmorcancelInterface<GeneralPromptDialog> {
                    override fun onconfirmClick(dialog: GeneralPromptDialog, dataobj: Any?) {
                        dialog.dismissAllowingStateLoss()
                        startActivity(Intent(this@EditUserInfoActivty,ChangeUserPhoneActivity::class.java))
                    }

                    override fun onCancelClick(dialog: GeneralPromptDialog) {

                    }

                }).show(this)
            }else{
                startActivity(Intent(this@EditUserInfoActivty,UnregishterAccountActivity::class.java))
            }
        }
        // dismissLoading runs for every result, not only Success, so the indicator never stays up
        // after a reply. Only Success updates storage, and the avatar is then reloaded from
        // MMKVUtils, not straight from it.value.
        viewModel.userBean.observe(this) {
            dismissLoading()
            if (it is Success) {
                MMKVUtils.setUserInfo(it.value)
                ImageLoaderUtil.loadRoundImage(
                    MMKVUtils.getUserInfo().photo,
                    binding.headIv,
                    resources.getDimensionPixelSize(R.dimen.dp_20),
                    true,
                    R.drawable.icon_default_head
                )
            }
        }
        // Performs the same storage reset as logout, but starts HomeActivity without the clear-top
        // flags.
        viewModel.unregisterLiveData.observe(this) {
            dismissLoading()
            if (it is Success) {

                MMKVUtils.clear()
                MMKVUtils.setData("UUID", DeviceUtils.getUUID())
                MMKVUtils.setFirstIn(false)
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A null nickname becomes "" so the label is cleared rather than left unchanged.
        binding.nicknameTv.text = MMKVUtils.getUserInfo().nickname ?: ""
        // A missing phone number shows the bind prompt text; otherwise the number is masked before
        // display.
        binding.phoneTv.text = if(TextUtils.isEmpty(MMKVUtils.getUserInfo().phonenumber)) "绑定手机号" else  StringUtils.maskPhoneWithRegex(MMKVUtils.getUserInfo().phonenumber)
    }

    private fun gotoAlbum() {
        // Requests both permissions in one call, and the picker opens only from onGranted.
        XXPermissions.with(this)
            .permission(Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    onSelectPicture()
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    doNotAskAgain: Boolean
                ) {
                    super.onDenied(permissions, doNotAskAgain)
                }
            })
    }

    fun onSelectPicture() {
        photoUtil.selectHeadImg(
            this, true, SelectMimeType.ofImage(),
            object : PhotoUtils.OnSelectListener {
                // 选择图片回调
                override fun selectListener(path: String) {
                    var file = File(path)
                    // The MIME type is guessed from the file name's extension; for example,
                    // "a.jpg" gives image/jpeg. An unknown extension makes the guess null, which
                    // falls back to application/octet-stream.
                    var body = file.asRequestBody((URLConnection.guessContentTypeFromName(path) ?: "application/octet-stream").toMediaTypeOrNull())
                    // The upload goes under the form field "myfiles" with the file's own name as
                    // the filename.
                    var part = MultipartBody.Part.createFormData("myfiles", file.name, body)
                    // The loading indicator stays up until an observer calls dismissLoading.
                    showLoading()
                    viewModel.uploadFile(part)
                }
            })
    }
}
