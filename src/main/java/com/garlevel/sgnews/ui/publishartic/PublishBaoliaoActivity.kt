/*
 * Collects a news tip (title, content, contact name and phone, a picked region plus a detail
 * address) and up to any number of images, then publishes it through PublisherViewModel. The image
 * grid always keeps an empty "add" slot as its last item, and picked image paths are inserted
 * before it. On submit, images are uploaded one at a time from index 0. Each successful upload
 * appends the returned path to files, drops that image from the grid and starts the next upload.
 * Once only the add slot is left, saveBaoliao is called with the ';'-joined paths, and the
 * activity finishes when saving succeeds.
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.style.cityjd.JDCityConfig
import com.lljjcoder.style.cityjd.JDCityPicker
import com.garlevel.sgnews.R
import com.garlevel.sgnews.databinding.ActivityPublishbapliaoBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.home.ShowImageActivity
import java.io.File
import java.net.URLConnection
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PublishBaoliaoActivity : BaseUserVMActivity<PublisherViewModel, ActivityPublishbapliaoBinding>() {
    /**
     * Holds local image paths plus a trailing empty string that acts as the add slot; the upload
     * loop consumes this list from the front.
     */
    var gridimgAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null
    /**
     * Created on first use, when the user first opens the picker.
     */
    private val photoUtil by lazy { PhotoUtils() }
    /**
     * Server paths of uploaded images, each followed by ';', e.g. "p1;p2;". It is never reset, so
     * paths from an earlier partial attempt carry into a retry.
     */
    var files :StringBuffer = StringBuffer()
    /**
     * Set just before each upload request and cleared by the upload observer, so that observer
     * only reacts to a result it is waiting for.
     */
    private var uploading = false
    companion object{
        /**
         * Opens this screen from any Context without extras.
         */
        fun actionStart(fromContext : Context){
            fromContext.startActivity(Intent(
                fromContext,PublishBaoliaoActivity::class.java
            ))
        }
    }
    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityPublishbapliaoBinding {
        return ActivityPublishbapliaoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding?.includLl?.backIv?.setOnClickListener { finish() }
        binding?.includLl?.titleTv?.text = "报料"
        binding?.inputContent?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current character count followed by a slash, e.g. 12 typed characters
                // give "12/".
                binding?.alreadyInput?.text = "${s?.length?:0}/"
            }

        })
        // An empty item draws the add placeholder and hides the delete icon. Any other item is
        // loaded as an image with dp_12 rounded corners and gets a visible delete icon.
        gridimgAdapter = object :BaseQuickAdapter<String, BaseViewHolder>(R.layout.addimg_item,null){
            override fun convert(holder: BaseViewHolder, item: String) {
                if(TextUtils.isEmpty(item)){
                    holder.getView<ImageView>(R.id.addimg_1).setImageResource(R.drawable.layer_empty_addimg)
                    holder.getView<ImageView>(R.id.del1_img).visibility = View.GONE
                }else{
                    ImageLoaderUtil.loadRoundImage(item,holder.getView(R.id.addimg_1),resources.getDimensionPixelSize(R.dimen.dp_12),false)
                    holder.getView<ImageView>(R.id.del1_img).visibility = View.VISIBLE
                }
            }

        }
        binding?.imgRecy?.layoutManager = GridLayoutManager(this,5)
        binding?.imgRecy?.adapter = gridimgAdapter
        // Seeds the add slot. It stays last because onSelectPicture inserts at size-1.
        gridimgAdapter?.addData("")
        gridimgAdapter?.addChildClickViewIds(R.id.addimg_1,R.id.del1_img)
        // A tap on the tile opens the album for the add slot, or a full view of the image (path
        // passed as "imgSrc") for a picked image.
        gridimgAdapter?.setOnItemChildClickListener{_,view,position ->
            if(view.id == R.id.addimg_1){
                val item = gridimgAdapter?.data?.get(position)
                if(TextUtils.isEmpty(item)){
                    gotoAlbum()
                }else{
                    val intent = Intent(this, ShowImageActivity::class.java)
                    intent.putExtra("imgSrc",gridimgAdapter?.data?.get(position))
                    startActivity(intent)
                }
            }
            if(view.id == R.id.del1_img){
                // Delete is only reachable on image tiles, since the add slot hides its delete
                // icon.
                gridimgAdapter?.removeAt(position)
            }
        }
        // Builds a new province/city/district picker on every tap. The three selected names are
        // joined with no separator into addressTv.
        binding?.addressInfoCl?.setOnClickListener {
            val cityPicker = JDCityPicker()
            val cityConfig = JDCityConfig.Builder().build()
            cityConfig.showType = JDCityConfig.ShowType.PRO_CITY_DIS
            cityPicker.init(this)
            cityPicker.setConfig(cityConfig)
            cityPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
                override fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) {
                    super.onSelected(province, city, district)
                    binding?.addressTv?.text = "${province?.name}${city?.name}${district?.name}"
                }

                override fun onCancel() {
                    super.onCancel()
                }
            })
            cityPicker.showCityPicker()
        }
        // Drives the sequential upload loop. Example: grid ["a","b",""] uploads a, then after
        // success becomes ["b",""] and uploads b, then becomes [""] and saves with files "pa;pb;".
        viewModel.uploadLivedata.observe(this){
            if(!uploading) return@observe
            uploading = false
            when(it){
                is Success->{
                    files.append(it.value?.path).append(";")
                    // Removes the uploaded image so index 0 becomes the next image for uploadImg.
                    gridimgAdapter?.removeAt(0)
                    if((gridimgAdapter?.data?.size?:0)>1)uploadImg()
                    else{
                        // Form fields are read again here, at save time, rather than reused from
                        // the submit click.
                        val title = binding?.inputstitleTv?.text.toString()
                        val content = binding?.inputContent?.text.toString()
                        val name = binding?.inputnameTv?.text.toString()
                        val phone = binding?.inputphoneTv?.text.toString()
                        val buffer = StringBuffer()
                        buffer.append(binding?.addressTv?.text.toString()).append(binding?.inputdetailaddrTv?.text.toString())
                        viewModel.saveBaoliao(title,content,name,phone,buffer.toString(),files.toString())
                    }
                }
                else->{
                    // Already uploaded images stay removed from the grid and their paths stay in
                    // files, so a new submit continues with the remaining images.
                    dismissLoading()
                    ToastUtils.show("文件上传失败")
                }
            }
        }
        // Loading is hidden for every result, but only success shows a toast and closes the
        // screen.
        viewModel.saveLivedata.observe(this){
            dismissLoading()
            when(it){
                is Success->{
                    ToastUtils.show("发布成功")
                    finish()
                }
                else->{}
            }
        }
        // Fields are checked in on-screen order. The first empty one shows its toast and stops the
        // submit.
        binding?.submitTv?.setOnClickListener {
            val title = binding?.inputstitleTv?.text.toString()
            val content = binding?.inputContent?.text.toString()
            val name = binding?.inputnameTv?.text.toString()
            val phone = binding?.inputphoneTv?.text.toString()
            val buffer = StringBuffer()
            if(title.isEmpty()){
                ToastUtils.show("请输入线索名称")
                return@setOnClickListener
            }
            if(content.isEmpty()){
                ToastUtils.show("请输入线索内容")
                return@setOnClickListener
            }
            if(name.isEmpty()){
                ToastUtils.show("请输入联系人")
                return@setOnClickListener
            }
            if(phone.isEmpty()){
                ToastUtils.show("请输入联系人电话")
                return@setOnClickListener
            }
            if(binding?.addressTv?.text.toString().isEmpty()){
                ToastUtils.show("请输入线索位置")
                return@setOnClickListener
            }
            if(binding?.inputdetailaddrTv?.text.toString().isEmpty()){
                ToastUtils.show("请输入详细地址")
                return@setOnClickListener
            }
            // The stored location is the picked region followed directly by the detail address.
            buffer.append(binding?.addressTv?.text.toString()).append(binding?.inputdetailaddrTv?.text.toString())
            // More than one item means at least one image besides the "add" slot; otherwise the
            // tip is saved right away with the paths already uploaded (none on a first try).
            if((gridimgAdapter?.data?.size?:0)>1){
                uploadImg()
            }else{
                showLoading()
                viewModel.saveBaoliao(title,content,name,phone,buffer.toString(),files.toString())
            }
        }
    }
    /**
     * Requests camera and storage permissions before opening the image picker.
     */
    private fun gotoAlbum(){

        // The picker is opened once either permission is granted (its gallery and its camera each
        // need one); a denial does nothing further here.
        XXPermissions.with(this)
            .permission(
                Permission.CAMERA,
                Permission.MANAGE_EXTERNAL_STORAGE
            )
            .request(object :OnPermissionCallback{
                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    onSelectPicture()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                }

            })
    }
    /**
     * Each picked path goes into the grid. Uploading waits until submit.
     */
    fun onSelectPicture() {
        photoUtil.selectHeadImg(
            this,
            true,
            listener = object : PhotoUtils.OnSelectListener {
                override fun selectListener(path: String) {
                    gridimgAdapter?.let {
                        // Inserts before the last item so the add slot stays at the end, e.g.
                        // ["a",""] becomes ["a","b",""].
                        it.addData(it.data.size-1,path)
                    }
                }
            })
    }
    /**
     * Always sends the item at index 0. The upload observer removes that item on success, which
     * moves the next image to the front.
     */
    fun uploadImg(){
        val fs = gridimgAdapter?.data?.get(0)?:""
        val stringFile = File(fs)
        // The content type is guessed from the file name, e.g. "x.png" gives image/png, and falls
        // back to application/octet-stream when it is unknown.
        val requestBody = RequestBody.create((URLConnection.guessContentTypeFromName(fs) ?: "application/octet-stream").toMediaTypeOrNull(), stringFile)
        // 创建 MultipartBody.Part
        val file = MultipartBody.Part.createFormData("Filedata", stringFile.getName(), requestBody)
        showLoading()
        // Must be set before the request so the observer accepts the coming result.
        uploading = true
        viewModel.clueuploadFile(file)
    }
}
