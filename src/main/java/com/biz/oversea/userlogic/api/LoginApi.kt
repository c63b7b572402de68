/*
 * Declares Retrofit suspend endpoints under /sgApp for login, verification codes, passwords,
 * member updates, grey settings, cancellation and phone binding; each is declared to return a
 * String, leaving parsing to callers.
 */
package com.biz.oversea.userlogic.api

import okhttp3.MultipartBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap

interface LoginApi {

    /**
     * QueryMap puts each map entry into the URL query string even on POST requests, so values
     * appear in the URL.
     */
    @POST("/sgApp/loginMember.do")
    suspend fun loginMember(@QueryMap params: Map<String, String>): String

    /**
     * Same path as headuploadFile; here only form parts are sent, without a file part.
     */
    @Multipart
    @POST("/sgApp/updateMember.do")
    suspend fun undataMember(@PartMap params: Map<String,String>): String
    @POST("/sgApp/login.do")
    suspend fun loginByPhone(@QueryMap parmas: Map<String, String>) : String
    @POST("/sgApp/resetPassword.do")
    suspend fun resetPassword(@QueryMap params: Map<String, String>): String
    @POST("/sgApp/sendVerifyCode.do")
    suspend fun sendVerifyCode(@QueryMap params: Map<String, String>): String

    @POST("/sgApp/modifyPassword.do")
    suspend fun modifyPassword(@QueryMap params: Map<String, String>): String

    @Multipart
    @POST("/sgApp/updateMember.do")
    suspend fun headuploadFile(
        @Part myfiles: MultipartBody.Part,
        @PartMap params: Map<String, String>
    ): String

    @POST("/sgApp/loginFromOther.do")
    suspend fun loginFromOther(@QueryMap parmas: Map<String, String>) : String
    /**
     * The only GET endpoint; it takes no parameters.
     */
    @GET("/sgApp/getGreySetting.do")
    suspend fun getGreySetting() : String
    @POST("/sgApp/cancelMember.do")
    suspend fun cancelMember(@QueryMap params: Map<String, String>) : String

    @POST("/sgApp/updateBindPhone.do")
    suspend fun updateBindPhone(@QueryMap params: Map<String, String>) : String
}
