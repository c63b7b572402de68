/*
 * Declares the Retrofit service for the news backend. Each suspend method maps to one HTTP
 * endpoint and returns the raw response body as a String, so parsing is left to callers. Most
 * methods take a string map that Retrofit expands into URL query parameters, so callers build
 * request fields as key-value pairs. The three upload methods send a single multipart part
 * instead. Calls must run inside a coroutine, on a Retrofit instance built with a base URL.
 */
package com.garlevel.sgnews.api

import okhttp3.MultipartBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

interface NewsApi {
    /**
     * The path starts with a slash, so Retrofit resolves it against the host of the base URL and
     * drops any path segment the base URL carries.
     */
    @GET("/sgApp/getNewsList.do")
    suspend fun getNewsList(@QueryMap params: Map<String, String>):String

    @GET("/sgApp/getActive.do")
    suspend fun getActNewsList(@QueryMap params: Map<String, String>):String

    @GET("/sgApp/commonendNewsList.do")
    suspend fun getcommonendNewsList(@QueryMap params: Map<String, String>):String

    @POST("/sgApp/getClueList.do")
    suspend fun getClueList(@QueryMap params: Map<String, String>):String

    /**
     * This method takes no parameters, so the request carries no query string.
     */
    @GET("/sgApp/getListCategory.do")
    suspend fun getListCategory():String

    @GET("/sgApp/vt.do")
    suspend fun getPagerDate(@QueryMap params: Map<String, String>):String

    @GET("/sgApp/getNewsById.do?")
    suspend fun getNewsDetail(@QueryMap params: Map<String, String>):String

    @GET("/sgApp/getMediaNewsById.do")
    suspend fun getMediaNewsById(@QueryMap params: Map<String, String>):String

    @GET("/sgApp/getLiveNews.do")
    suspend fun getLiveNews(@QueryMap params: Map<String, String>):String

    @GET("/sgApp/mediaNewsList.do")
    suspend fun getMediaNewsList(@QueryMap params: Map<String, String>):String

    @GET("/sgApp/getPagesInfo.do")
    suspend fun getPages(@QueryMap params: Map<String, String>):String

    @GET("/sgApp/getArticle.do")
    suspend fun getArticleDetail(@QueryMap params: Map<String, String>):String

    @POST("/sgApp/getMyArticleReviewByMemberId.do")
    suspend fun getMyArticleReviewByMemberId(@QueryMap params: Map<String, String>):String

    @POST("/sgApp/getMyNewsReviewsByMemberId.do")
    suspend fun getMyNewsReviewsByMemberId(@QueryMap params: Map<String, String>):String

    @GET("/sgApp/getArticleReviewByNewsID.do")
    suspend fun getArticleReviewByNewsID(@QueryMap params: Map<String, String>):String

    @GET("/sgApp/getReviewByNewsID.do")
    suspend fun getNewsReviewPage(@QueryMap params: Map<String, String>):String

    @POST("/sgApp/addArticleReview.do")
    suspend fun addArticleReview(@QueryMap params: Map<String, String>):String

    @POST("/sgApp/addReview.do")
    suspend fun addReview(@QueryMap params: Map<String, String>):String

    @GET("/sgApp/review/addSupport.do")
    suspend fun reviewaddSupport(@QueryMap params: Map<String, String>):String

    @GET("/sgApp/addSupport.do")
    suspend fun addSupport(@QueryMap params: Map<String, String>):String

    @POST("/sgApp/saveClue.do")
    suspend fun saveBaoliaoNews(@QueryMap params: Map<String, String>):String

    @POST("/sgApp/saveTouGaoNews.do")
    suspend fun saveTouGaoNews(@QueryMap params: Map<String, String>):String

    @GET("/sgApp/getMemberInfo.do")
    suspend fun getMemberInfo(@QueryMap params: Map<String, String>):String

    /**
     * The absolute URL overrides the base URL, so this call goes to a public echo service rather
     * than the news backend, and the returned string is that service's reply describing the
     * caller's IP.
     */
    @GET("https://httpbin.org/ip")
    suspend fun getRealIp(): String

    @Multipart
    @POST("/clue/upload")
    suspend fun uploadFile(@Part filedata: MultipartBody.Part):String

    /**
     * This uses the same single-part multipart shape as uploadFile, and the clue and tougao upload
     * routes differ only in path.
     */
    @Multipart
    @POST("/sgApp/clue/upload.do")
    suspend fun clueuploadFile(@Part filedata: MultipartBody.Part):String

    @Multipart
    @POST("/sgApp/tougao/upload.do")
    suspend fun togaouploadFile(@Part filedata: MultipartBody.Part):String

    @GET("/sgApp/getActiveDetails.do")
    suspend fun getActiveDetails(@QueryMap params: Map<String, String>):String

    @POST("/sgApp/searchNews.do")
    suspend fun searchNews(@QueryMap params: Map<String, String>):String

    @POST("/sgApp/pushNewsList.do")
    suspend fun pushNewsList(@QueryMap params: Map<String, String>):String

    @GET("/sgApp/modifySubscriptions.do")
    suspend fun modifySubscriptions(@QueryMap params: Map<String, String>):String

    @POST("/sgApp/getTouGaoNNewsList.do")
    suspend fun getTouGaoNNewsList(@QueryMap params: Map<String, String>):String


}
