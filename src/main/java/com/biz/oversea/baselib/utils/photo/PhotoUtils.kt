package com.biz.oversea.baselib.utils.photo

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import com.biz.oversea.baselib.utils.photo.imgcrop.UCropExtend
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

 open class PhotoUtils {

     /**
      * By default all media types are allowed and the camera is off; images go through the
      * compress and crop engines set below, and direct return delivers the single pick without a
      * confirm step.
      */
     fun selectHeadImg( activity:Activity, isDisplayCamera:Boolean=false,cachmodel:Int=SelectMimeType.ofAll(), listener: OnSelectListener){
         PictureSelector.create(activity)
            .openGallery(cachmodel)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setImageSpanCount(3)
            .isDisplayCamera(isDisplayCamera)
            .setCompressEngine(ImageFileCompressEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isGif(false)
            .isPreviewImage(true)
             .isDirectReturnSingle(true)
            .setDefaultLanguage(-1)
              .setFilterMaxFileSize(1048576)
              .setSelectMaxFileSize(100*1048576)
            .setSandboxFileEngine(object : UriToFileTransformEngine {
                // 把源文件复制到沙盒目录，回调转换后的路径
                override fun onUriToFileAsyncTransform(
                    context: Context?,
                    srcPath: String?,
                    mimeType: String?,
                    listener: OnKeyValueResultCallbackListener?
                ) {
                    // Keys the sandbox copy by the original path, so the picker can map each
                    // source to its copied file.
                    listener?.onCallback(
                        srcPath,
                        SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType)
                    )
                }
            })
            .setCropEngine(ImageFileCropEngine())
            .forResult(object :OnResultCallbackListener<LocalMedia>{
                override fun onResult(result: ArrayList<LocalMedia>) {

                    // Max and min are both 1 in single mode, so index 0 is the one chosen item.
                    val media = result[0]
                    Log.i("PhotoUtils","---imgsize---->"+(media.size))
                    // Images use the compress engine's output; other types, possible because
                    // cachmodel defaults to all, keep their original path.
                    var realPath: String = if (PictureMimeType.isHasImage(media.mimeType)) media.compressPath else media.path
                    Log.i("PhotoUtils","---realPath-1-->"+realPath)
                    if (realPath.contains("content://")){
                        var u=  Uri.parse(realPath)
                        realPath =  getFilePathByUri_BELOWAPI11(u,activity)!!
                        Log.i("PhotoUtils","---realPath-2-->"+realPath)
                    }
                    listener.selectListener(realPath)
                }

                override fun onCancel() {

                }
            })
    }


    /**
     * Open so subclasses may replace it. It shows images only and sets no compress engine;
     * isDisplayCamera is called twice, and the later value, true, is the one applied.
     */
    open fun selectHeadImgCustomUCrop(activity:Activity,listener: OnSelectListener){
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setImageSpanCount(3)
            .isDisplayCamera(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isGif(false)
            .isPreviewImage(true)
            .isDisplayCamera(true)
            .setDefaultLanguage(-1)           //设置默认语言
            .setFilterMaxFileSize(1*1024*1024*1024)            //过滤最大文件（1G）
            .setFilterMinFileSize(1)            //过滤最小文件
            .setSandboxFileEngine(object :UriToFileTransformEngine{

                override fun onUriToFileAsyncTransform(
                    context: Context?,
                    srcPath: String?,
                    mimeType: String?,
                    listener: OnKeyValueResultCallbackListener?
                ) {
                    listener?.onCallback(
                        srcPath,
                        SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType)
                    )
                }
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Falls back to path when compressPath is null, which is expected here because
                    // no compress engine is set.
                    var select: String? = result[0].compressPath ?: result[0].path
                    Log.i("PhotoUtils","---realPath-1-->"+select)
                    if (select?.contains("content://")==true){
                        val u = Uri.parse(select)
                        select =  getFilePathByUri_BELOWAPI11(u, activity)
                        Log.i("PhotoUtils","---realPath-2-->"+select)

                    }


                    // The resolved path, which may be null, goes to UCropExtend with the activity;
                    // listener is not called in this flow.
                    UCropExtend().extend(activity, select)
                }

                override fun onCancel() {

                }

            })
    }


    /**
     * Like selectHeadImg but limited to images, with an optional camera and a minimum size filter;
     * no crop engine is set.
     */
    fun selectSinleImg(activity:Activity, isCamera:Boolean, listener: OnSelectListener){
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setImageSpanCount(3)
            .isDisplayCamera(isCamera)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isGif(false)
            .isPreviewImage(true)
            .setDefaultLanguage(-1)          //设置语言
            .setFilterMaxFileSize(1*1024*1024*1024)            //过滤最大文件（1G）
            .setCompressEngine(ImageFileCompressEngine())
            .setFilterMinFileSize(100)            //过滤最小文件
            .setSandboxFileEngine(object : UriToFileTransformEngine {

                override fun onUriToFileAsyncTransform(
                    context: Context?,
                    srcPath: String?,
                    mimeType: String?,
                    listener: OnKeyValueResultCallbackListener?
                ) {
                    listener?.onCallback(
                        srcPath,
                        SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType)
                    )
                }
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only compressPath is read here, relying on the compress engine set above.
                    var select = result[0].compressPath
                    Log.i("PhotoUtils","---realPath-1-->"+select)
                    if (select?.contains("content://")==true){
                        val u = Uri.parse(select)
                        select =  getFilePathByUri_BELOWAPI11(u, activity)
                        Log.i("PhotoUtils","---realPath-2-->"+select)

                    }

                    listener.selectListener(select!!)
                }

                override fun onCancel() {

                }

            })
    }
    /**
     * android 11 以前
     */
    fun getFilePathByUri_BELOWAPI11(uri: Uri, context: Context): String? {
        var path: String? = null
        if ("content" == uri.scheme) {
            val cursor: Cursor? = context.contentResolver.query(uri, arrayOf(
                MediaStore.Images.ImageColumns.DATA), null, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws when the column is missing, so the -1 check
                    // serves only as a guard.
                    val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
                    if (columnIndex > -1) {
                        path = cursor.getString(columnIndex)
                    }
                }
                // Closed after the row is read, so the cursor is released before returning.
                cursor.close()
            }
        }
        return path
    }
    /**
     * Receives one resolved file path for each completed pick.
     */
    interface OnSelectListener{
        fun selectListener(path:String);
    }



}
