/*
 * Wraps NewsApi endpoints in suspend functions that move each call onto the IO dispatcher and hand
 * back whatever the API method returns. Every method follows the same path: inside
 * withContext(Dispatchers.IO) it calls RetrofitFactory.getApi(NewsApi::class.java), then the
 * NewsApi method of the same name, with the caller's map or multipart part unchanged. The object
 * keeps no state and needs no call order. An exception thrown by the API call propagates out of
 * withContext to the suspending caller.
 */
package com.garlevel.sgnews.api

import com.biz.oversea.netlib.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

/**
 * As a Kotlin object there is one shared instance, and every member is a suspend function, so
 * callers must be inside a coroutine or another suspend function.
 */
object GetNewsRepository {

    /**
     * The declared String type means NewsApi.getArticleReviewByNewsID must return a String. The
     * map reaches the API exactly as given, including when it is empty.
     */
    suspend fun getArticleReviewByNewsID(params: Map<String, String>): String =
        withContext(Dispatchers.IO) {
            // getApi is called on every invocation rather than stored in a field, so this object
            // never holds an API instance of its own.
            RetrofitFactory.getApi(NewsApi::class.java).getArticleReviewByNewsID(params)
        }

    suspend fun getClueList(params: Map<String, String>): String =
        withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getClueList(params)
        }

    /**
     * Takes no arguments, so the request carries only what NewsApi.getListCategory itself defines.
     */
    suspend fun getListCategory(): String =
        withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getListCategory()
        }

    suspend fun getLiveNews(parmas: Map<String, String>): String =
        withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getLiveNews(parmas)
        }

    suspend fun getMediaNewsById(params: Map<String, String>): String =
        withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getMediaNewsById(
                params
            )
        }

    suspend fun getMediaNewsList(parmas: Map<String, String>): String =
        withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getMediaNewsList(
                parmas
            )
        }

    suspend fun getMemberInfo(params: Map<String, String>): String =
        withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getMemberInfo(params)
        }

    suspend fun getMyArticleReviewByMemberId(params: Map<String, String>): String =
        withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getMyArticleReviewByMemberId(
                params
            )
        }

    suspend fun getMyNewsReviewsByMemberId(params: Map<String, String>): String =
        withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java)
                .getMyNewsReviewsByMemberId(params)
        }

    suspend fun getNewsDetail(params: Map<String, String>): String =
        withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getNewsDetail(params)
        }

    suspend fun getNewsList(parmas: Map<String, String>): String =
        withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getNewsList(parmas)
        }


    //获取评论列表
    suspend fun getNewsReviewPage(params:Map<String,String>) = withContext(Dispatchers.IO) {
        // No return type is declared here, so this function returns whatever
        // NewsApi.getNewsReviewPage returns. Changing that interface method changes this signature
        // and the type every caller receives.
        RetrofitFactory.getApi(NewsApi::class.java).getNewsReviewPage(
            params)
    }

    /**
     * The result type is again inferred from NewsApi, as with every expression-bodied function in
     * this object that omits a declared type.
     */
    suspend fun getPagerDate(params:Map<String,String>) = withContext(Dispatchers.IO) {
        RetrofitFactory.getApi(NewsApi::class.java).getPagerDate(params)
    }

    suspend fun getPages(parmas:Map<String,String>) = withContext(Dispatchers.IO) {
        RetrofitFactory.getApi(NewsApi::class.java).getPages(parmas)
    }

    //获取真实IP
    suspend fun getRealIp() = withContext(Dispatchers.IO) {
        // Apart from getListCategory, this is the only wrapper that sends no parameters.
        RetrofitFactory.getApi(NewsApi::class.java).getRealIp()
    }

    //获取投稿新闻数据
    suspend fun getTouGaoNNewsList(params:Map<String,String>) = withContext(Dispatchers.IO) {
        RetrofitFactory.getApi(NewsApi::class.java).getTouGaoNNewsList(params)
    }

    suspend fun getcommonendNewsList(parmas:Map<String,String>) = withContext(Dispatchers.IO) {
        RetrofitFactory.getApi(NewsApi::class.java).getcommonendNewsList(parmas)
    }

    /**
     * Like the other wrappers, this sends the map as given and adds no keys, so the caller must
     * supply every field the subscription change needs.
     */
    suspend fun modifySubscriptions(params:Map<String,String>) = withContext(Dispatchers.IO) {
        RetrofitFactory.getApi(NewsApi::class.java).modifySubscriptions(params)
    }

    suspend fun pushNewsList(parmas:Map<String,String>) = withContext(Dispatchers.IO) {
        RetrofitFactory.getApi(NewsApi::class.java).pushNewsList(parmas)
    }

    suspend fun reviewaddSupport(params:Map<String,String>) = withContext(Dispatchers.IO) {
        RetrofitFactory.getApi(NewsApi::class.java).reviewaddSupport(params)
    }

    //保存爆料新闻数据
    suspend fun saveBaoliaoNews(params:Map<String,String>) = withContext(Dispatchers.IO) {
        RetrofitFactory.getApi(NewsApi::class.java).saveBaoliaoNews(params)
    }

    //保存投稿新闻数据
    suspend fun saveTouGaoNews(params:Map<String,String>) = withContext(Dispatchers.IO) {
        RetrofitFactory.getApi(NewsApi::class.java).saveTouGaoNews(params)
    }


    /**
     * The block body with an explicit return behaves the same as the expression-bodied wrappers
     * above, and the declared String pins the NewsApi return type.
     */
    suspend fun searchNews(params : Map<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).searchNews(params)
        }
    }

    /**
     * The MultipartBody.Part is built by the caller and forwarded unchanged, so its headers, such
     * as the form field name and content type, come entirely from that caller.
     */
    suspend fun togaouploadFile(file: MultipartBody.Part) : String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).togaouploadFile(file)
        }
    }

    suspend fun addReview(params: Map<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).addReview(params)
        }
    }

    suspend fun getArticleDetail(params: Map<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getArticleDetail(params)
        }
    }

    suspend fun addArticleReview(params: Map<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).addArticleReview(params)
        }
    }

    suspend fun addSupport(params: Map<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).addSupport(params)
        }
    }

    /**
     * This is the same single-part upload path as togaouploadFile, routed to
     * NewsApi.clueuploadFile instead.
     */
    suspend fun clueuploadFile(file: MultipartBody.Part): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).clueuploadFile(file)
        }
    }

    suspend fun getActNewsList(parmas: Map<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getActNewsList(parmas)
        }
    }

    suspend fun getActiveDetails(parmas: Map<String, String>): String {
        return withContext(Dispatchers.IO) {
            // As in every method here, the map is passed through unchanged and a failure surfaces
            // to the caller.
            RetrofitFactory.getApi(NewsApi::class.java).getActiveDetails(parmas)
        }
    }
}
