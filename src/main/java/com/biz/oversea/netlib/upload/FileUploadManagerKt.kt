/*
 * Uploads one local image and returns its remote URL. On the IO dispatcher, it checks that the
 * file exists, compresses it with BitmapUtils, and wraps it in a multipart form with a type field.
 * It then posts the form through the FileUploadApiKt from RetrofitFactory and reads the URL from
 * the parsed reply. A missing file, a null compression result and a null URL each throw
 * IOException.
 */
package com.biz.oversea.netlib.upload

import com.biz.oversea.baselib.utils.BitmapUtils
import com.biz.oversea.baselib.utils.SecurityUtils
import com.biz.oversea.netlib.RetrofitFactory
import com.biz.oversea.netlib.util.parseApiResponse
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

object FileUploadManagerKt {
    /**
     * 图片上传
     * @param url base url
     * @param imagePath image path
     * @return  file url
     */
    @Throws(IOException::class)
    suspend fun uploadImage(url:String,imagePath: String): String {
        return withContext(Dispatchers.IO){
            // The path is appended as is, so a base url ending in "/" gives a double slash.
            val uploadUrl = url + "/game/common/upload/index"
            val file = File(imagePath)
            if (!file.exists()) {
                throw IOException("image not exists")
            }
            val compressFile = BitmapUtils.compressImage(file.absolutePath, 800)
                ?: throw IOException("image compress result is null")
            val imageBody: RequestBody = compressFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val requestBody: MultipartBody =
                MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("type", "image")
                    .addFormDataPart("image", SecurityUtils.getMD5(compressFile.name), imageBody)
                    .build()
            val fileUploadApi: FileUploadApiKt =
                RetrofitFactory.getApi<FileUploadApiKt>(FileUploadApiKt::class.java)
            // Only the parts are passed on, and Retrofit's @Multipart handling builds the final
            // body from them.
            val parts = requestBody.parts
            val res=fileUploadApi.uploadFile(uploadUrl,parts).parseApiResponse()
            res.url ?: throw IOException("upload result is empty")
        }

    }
}
