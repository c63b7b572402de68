/*
 * Retrofit service with a single multipart POST to a URL given per call; the reply is emitted as a
 * String in a Flowable.
 */
package com.biz.oversea.netlib.upload;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface FileUploadApi {

    @Multipart
    @POST
    Flowable<String> uploadFile(@Url String url, @Part List<MultipartBody.Part> parts);
}
