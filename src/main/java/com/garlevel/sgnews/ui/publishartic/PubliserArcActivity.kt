/*
 * Collects a submission (title, body, contact details, unit) and pictures picked from the device,
 * uploads each picture in turn, and then saves the whole submission through PublisherViewModel.
 * Picture paths live in a grid adapter whose last item is an empty string that acts as the add
 * button. On submit, the front grid item is uploaded. The upload observer records the returned
 * server path, drops that item and uploads the next, until only the empty item remains. It then
 * calls saveTougao with the joined paths.
 */
package com.garlevel.sgnews.ui.publishartic

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.biz.oversea.baselib.toast.ToastUtils
import com.biz.oversea.baselib.utils.photo.PhotoUtils
import com.biz.oversea.netlib.util.Success
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.UploadFileResponse
import com.garlevel.sgnews.databinding.ActivityPublisherBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.home.ShowImageActivity
import com.garlevel.sgnews.utils.StringUtils

import java.io.File
import java.net.URLConnection

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * viewModel, binding, showLoading and dismissLoading are not declared here, so they come from
 * BaseUserVMActivity.
 */
class PubliserArcActivity : BaseUserVMActivity<PublisherViewModel, ActivityPublisherBinding>() {

    companion object {
        /**
         * Uses a plain intent with no extras, so every field starts blank.
         */
        fun actionStart(fromContext: Context) {
            val intent = Intent(fromContext, PubliserArcActivity::class.java)
            fromContext.startActivity(intent)
        }
    }

    private val photoUtil: PhotoUtils by lazy { PhotoUtils() }
    /**
     * Holds local paths of picked pictures followed by one empty string. The empty item is drawn
     * as the add button and cannot be deleted, because its delete icon is hidden.
     */
    var gridimgAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null

    /**
     * Server paths of uploaded pictures, each followed by a semicolon, such as "a.jpg;b.jpg;".
     * Nothing in this activity clears it.
     */
    var files = StringBuffer()
    /**
     * True only between uploadImg and the next upload result, so the observer ignores results it
     * did not request.
     */
    private var uploading = false

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityPublisherBinding {
        return ActivityPublisherBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.includLl.backIv.setOnClickListener {
            finish()
        }
        binding.includLl.titleTv.text = "投稿"
        binding.inputContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length followed by a slash, so 12 characters gives "12/".
                binding.alreadyInput.text = "${s?.length ?: 0}/"
            }

        })

        gridimgAdapter =
            object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.addimg_item, null) {
                // An empty item gets the add drawable and no delete icon. Any other item is loaded
                // as a picture with 12dp rounded corners and shows its delete icon.
                override fun convert(holder: BaseViewHolder, item: String) {
                        if (TextUtils.isEmpty(item)) {
                            holder.getView<ImageView>(R.id.addimg_1)
                                .setImageResource(R.drawable.layer_empty_addimg)
                            holder.getView<ImageView>(R.id.del1_img).visibility =
                                View.GONE
                        } else {
                            ImageLoaderUtil.loadRoundImage(
                                item,
                                holder.getView<ImageView>(R.id.addimg_1),
                                resources.getDimensionPixelSize(R.dimen.dp_12),
                                false
                            )
                            holder.getView<ImageView>(R.id.del1_img).visibility =
                                View.VISIBLE
                        }
                }

            }
        binding.imgRecy.layoutManager = GridLayoutManager(this, 5)
        binding.imgRecy.adapter = gridimgAdapter
        // Seeds the empty add item, which later inserts keep at the end.
        gridimgAdapter?.addData("")
        gridimgAdapter?.addChildClickViewIds(R.id.addimg_1, R.id.del1_img)
        gridimgAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Tapping the empty item requests permissions and opens the picker. Tapping a
                // picture opens it full screen by its local path.
                if (view.id == R.id.addimg_1) {
                    val url = gridimgAdapter?.data?.get(position)
                    if (TextUtils.isEmpty(url)) {
                        gotoAlbum()
                    } else {
                        //跳转查看
                        startActivity(
                            Intent(this@PubliserArcActivity, ShowImageActivity::class.java)
                                .putExtra("imgSrc", gridimgAdapter?.data?.get(position))
                        )
                    }
                }
                if (view.id == R.id.del1_img) {
                    gridimgAdapter?.removeAt(position)
                }
            }
        })

        viewModel.uploadLivedata.observe(this, {
            // Clears the flag on the first result, so a repeat delivery of the same value is
            // dropped.
            if (!uploading) return@observe
            uploading = false
            if (it is Success<*>) {
                // Treats a Success value as an UploadFileResponse. Its path is appended with a
                // trailing semicolon.
                files.append((it.value as UploadFileResponse).path).append(";")
                // The uploaded picture is always at index 0, so removing it moves the next picture
                // to the front for uploadImg.
                gridimgAdapter?.removeAt(0)
                // More than one item means a picture is still waiting besides the add item. With
                // the grid [a, b, ""], a uploads and the grid becomes [b, ""]. Then b uploads, the
                // grid becomes [""], and the save runs with "pa;pb;".
                if (gridimgAdapter?.data?.size ?: 0 > 1) {
                    uploadImg()
                } else {
                    // Fields are read again at save time, so edits made during the uploads are
                    // sent. Loading stays shown from uploadImg until the save result arrives.
                    val title = binding.inputstitleTv.text.toString()
                    val content = binding.inputContent.text.toString()
                    val address = binding.inputaddreTv.text.toString()
                    val name = binding.inputnameTv.text.toString()
                    val email = binding.inputmailTv.text.toString()
                    val mobile = binding.inputmobileTv.text.toString()
                    val unit = binding.inputunitTv.text.toString()
                    val content_pic = files.toString()
                    viewModel.saveTougao(
                        title,
                        content,
                        name,
                        address,
                        email,
                        mobile,
                        unit,
                        content_pic
                    )
                }

            } else {
                // A failed upload stops the chain. Uploaded pictures have left the grid and their
                // paths stay in files, so the next submit sends only the rest.
                dismissLoading()
                ToastUtils.show("文件上传失败")
            }
        })

        // Loading is cleared on any result, but the screen closes only on success. After a failure
        // the form stays filled and can be submitted again.
        viewModel.saveLivedata.observe(this, {
            dismissLoading()
            if (it is Success<*>) {
                ToastUtils.show("发布成功")
                finish()
            }
        })
        // Checks the required fields in order and stops at the first failure with a toast. Email
        // is sent but never checked.
        binding.submitTv.setOnClickListener {
            val title = binding.inputstitleTv.text.toString()
            val content = binding.inputContent.text.toString()
            val address = binding.inputaddreTv.text.toString()
            val name = binding.inputnameTv.text.toString()
            val email = binding.inputmailTv.text.toString()
            val mobile = binding.inputmobileTv.text.toString()
            val unit = binding.inputunitTv.text.toString()
            if (title.toString().isEmpty()) {
                ToastUtils.show("请输入标题")
                return@setOnClickListener
            }
            if (content.toString().isEmpty()) {
                ToastUtils.show("请输入内容")
                return@setOnClickListener
            }
            if (name.toString().isEmpty()) {
                ToastUtils.show("请输入姓名")
                return@setOnClickListener
            }
            if (mobile.toString().isEmpty()) {
                ToastUtils.show("请输入电话")
                return@setOnClickListener
            }
            // A non-empty number must also pass StringUtils.isMobileNO.
            if (!StringUtils.isMobileNO(mobile)) {
                ToastUtils.show("请输入正确的手机号")
                return@setOnClickListener
            }
            if (address.isEmpty()) {
                ToastUtils.show("请选择地址")
                return@setOnClickListener

            }
            if (unit.isEmpty()) {
                ToastUtils.show("请输入单位")
                return@setOnClickListener
            }
            // With pictures pending, the save is started later by the upload chain. Otherwise the
            // save runs now, and content_pic holds whatever files already contains, which is empty
            // if nothing was ever uploaded.
            if (gridimgAdapter?.data?.size ?: 0 > 1) {
                uploadImg()
            } else {

                showLoading()
                val content_pic = files.toString()
                viewModel.saveTougao(
                    title,
                    content,
                    name,
                    address,
                    email,
                    mobile,
                    unit,
                    content_pic
                )
            }
        }
    }

    /**
     * Requests camera and all-files storage access. The picker opens from the granted callback,
     * and denial goes to the library's default handling.
     */
    private fun gotoAlbum() {
        //请求相机与存储权限
        XXPermissions.with(this)
            .permission(Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    onSelectPicture()

                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                }
            })

    }

    //自定义图片选择器
    fun onSelectPicture() {
        // Each chosen path is inserted at size minus one, just before the add item. For example,
        // [a, ""] has size 2, so the new path lands at index 1, giving [a, new, ""].
        photoUtil.selectHeadImg(this, true, listener = object : PhotoUtils.OnSelectListener {
            override fun selectListener(path: String) {
                gridimgAdapter?.addData(gridimgAdapter?.data?.size?.minus(1) ?: 0, path)
            }
        })
    }

    fun uploadImg() {
        // Always uploads the front item. Both callers check that the grid holds more than the add
        // item first.
        val imgPath = gridimgAdapter?.data?.get(0) ?: ""
        val file = File(imgPath)
        // The content type is guessed from the file name's extension, falling back to
        // application/octet-stream when it is unknown.
        val mediaTpe = (URLConnection.guessContentTypeFromName(imgPath) ?: "application/octet-stream").toMediaTypeOrNull()
        val requestBody: RequestBody = file.asRequestBody(mediaTpe)
        // Sent as a multipart part named Filedata, carrying the local file name.
        val body = MultipartBody.Part.createFormData(
            /*name*/ "Filedata",
            /*filename*/ file.getName(),
            /*body*/ requestBody
        )
        showLoading()
        // Set just before the request, so the upload observer handles the matching result.
        uploading = true
        viewModel.uploadFile(body)
    }
}
