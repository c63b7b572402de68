/*
 * Retrofit multipart POST to a per-call URL given via @Url, sending the supplied parts and
 * returning an ApiResponseEntity-wrapped FileUploadResult.
 */
package com.biz.oversea.netlib.upload

import com.biz.oversea.netlib.bean.ApiResponseEntity
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface FileUploadApiKt {

    @Multipart
    @POST
    suspend fun uploadFile(@Url url: String, @Part files: List<MultipartBody.Part>):ApiResponseEntity<FileUploadResult>
}
