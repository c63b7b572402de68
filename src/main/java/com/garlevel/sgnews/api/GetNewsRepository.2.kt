package com.garlevel.sgnews.api

import com.biz.oversea.netlib.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every call switches to Dispatchers.IO, so these suspend functions can be called from the main
 * thread. The calling coroutine waits for the response, and any exception thrown by the request is
 * rethrown to it.
 */
object GetNewsRepository {

    //获取评论列表
    suspend fun getNewsReviewPage(params:Map<String,String>) = withContext(Dispatchers.IO) {
        // The params map is passed to the API unchanged. This object adds no keys or defaults, so
        // callers must supply every field the request needs.
        RetrofitFactory.getApi(NewsApi::class.java).getNewsReviewPage(
            params)
    }

    suspend fun getPagerDate(params:Map<String,String>) = withContext(Dispatchers.IO) {
        // The NewsApi instance is fetched from RetrofitFactory on each call, not kept in this
        // object.
        RetrofitFactory.getApi(NewsApi::class.java).getPagerDate(params)
    }

    suspend fun getPages(parmas:Map<String,String>) = withContext(Dispatchers.IO) {
        RetrofitFactory.getApi(NewsApi::class.java).getPages(parmas)
    }

    //获取真实IP
    suspend fun getRealIp() = withContext(Dispatchers.IO) {
        RetrofitFactory.getApi(NewsApi::class.java).getRealIp()
    }

    //获取投稿新闻数据
    suspend fun getTouGaoNNewsList(params:Map<String,String>) = withContext(Dispatchers.IO) {
        RetrofitFactory.getApi(NewsApi::class.java).getTouGaoNNewsList(params)
    }

    suspend fun getcommonendNewsList(parmas:Map<String,String>) = withContext(Dispatchers.IO) {
        RetrofitFactory.getApi(NewsApi::class.java).getcommonendNewsList(parmas)
    }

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
}
