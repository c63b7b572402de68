package com.garlevel.sgnews.api

import com.biz.oversea.netlib.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

/**
 * Stateless wrapper over NewsApi. Every method looks up the API through RetrofitFactory when it is
 * called and returns the response body as a raw String, so parsing and checking the result are
 * left to the caller.
 */
object GetNewsRepository {

    /**
     * The map is passed through as the same object, not a copy. Callers should not change it until
     * this call returns. Any exception thrown by the request escapes withContext and reaches the
     * caller unchanged.
     */
    suspend fun getNewsList(parmas: MutableMap<String, String>): String {
        // Moving to Dispatchers.IO means callers can call this from the main thread. If the
        // calling coroutine is cancelled, withContext throws CancellationException instead of
        // returning, even when the request has already finished.
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getNewsList(parmas)
        }
    }

    suspend fun getMediaNewsList(parmas: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getMediaNewsList(parmas)
        }
    }

    suspend fun getLiveNews(parmas: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getLiveNews(parmas)
        }
    }

    suspend fun getcommonendNewsList(parmas: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getcommonendNewsList(parmas)
        }
    }

    /**
     * This call takes no parameter map, so nothing request-specific can be added here.
     */
    suspend fun getListCategory(): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getListCategory()
        }
    }

    suspend fun pushNewsList(parmas: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).pushNewsList(parmas)
        }
    }

    suspend fun getPages(parmas: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getPages(parmas)
        }
    }

    suspend fun getActNewsList(parmas: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getActNewsList(parmas)
        }
    }

    suspend fun getActiveDetails(parmas: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getActiveDetails(parmas)
        }
    }

    suspend fun getNewsDetail(params: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getNewsDetail(params)
        }
    }

    suspend fun getMediaNewsById(params: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getMediaNewsById(params)
        }
    }

    suspend fun modifySubscriptions(params: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).modifySubscriptions(params)
        }
    }

    suspend fun getPagerDate(params: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getPagerDate(params)
        }
    }

    suspend fun getNewsReviewPage(params: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getNewsReviewPage(params)
        }
    }

    suspend fun addReview(params: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).addReview(params)
        }
    }

    suspend fun getArticleDetail(params: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getArticleDetail(params)
        }
    }

    suspend fun getArticleReviewByNewsID(params: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getArticleReviewByNewsID(params)
        }
    }

    suspend fun addArticleReview(params: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).addArticleReview(params)
        }
    }

    suspend fun addSupport(params: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).addSupport(params)
        }
    }

    suspend fun reviewaddSupport(params: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).reviewaddSupport(params)
        }
    }

    suspend fun searchNews(params: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).searchNews(params)
        }
    }


    suspend fun getMemberInfo(params: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getMemberInfo(params)
        }
    }

    /**
     * This call takes no arguments, so each call makes the same request. The returned String is
     * whatever body the API sends back, with no checks done here.
     */
    suspend fun getRealIp(): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getRealIp()
        }
    }

    /**
     * The caller builds the part, including its form field name and media type. This method hands
     * it to NewsApi as the same object.
     */
    suspend fun togaouploadFile(file: MultipartBody.Part): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).togaouploadFile(file)
        }
    }

    /**
     * Same contract as togaouploadFile, but the part is sent through clueuploadFile on NewsApi
     * instead.
     */
    suspend fun clueuploadFile(file: MultipartBody.Part): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).clueuploadFile(file)
        }
    }

    suspend fun saveTouGaoNews(params: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).saveTouGaoNews(params)
        }
    }

    suspend fun saveBaoliaoNews(params: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).saveBaoliaoNews(params)
        }
    }

    suspend fun getClueList(params: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getClueList(params)
        }
    }

    suspend fun getTouGaoNNewsList(params: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getTouGaoNNewsList(params)
        }
    }

    suspend fun getMyNewsReviewsByMemberId(params: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getMyNewsReviewsByMemberId(params)
        }
    }

    suspend fun getMyArticleReviewByMemberId(params: MutableMap<String, String>): String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getMyArticleReviewByMemberId(params)
        }
    }
}
