package com.garlevel.sgnews.api

import com.biz.oversea.netlib.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every call here switches to Dispatchers.IO, so callers can use these from the main thread.
 * Failures inside the NewsApi call are not caught and reach the caller as exceptions. The caller
 * gets the String that NewsApi returns, with no parsing here.
 */
object GetNewsRepository {

    suspend fun getArticleReviewByNewsID(params: Map<String, String>): String =
        withContext(Dispatchers.IO) {
            // The API object is fetched from RetrofitFactory on every call rather than kept in a
            // field. The params map is passed on unchanged.
            RetrofitFactory.getApi(NewsApi::class.java).getArticleReviewByNewsID(params)
        }

    suspend fun getClueList(params: Map<String, String>): String =
        withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).getClueList(params)
        }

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
}
