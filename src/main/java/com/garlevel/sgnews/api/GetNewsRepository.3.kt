package com.garlevel.sgnews.api

import com.biz.oversea.netlib.RetrofitFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody

/**
 * Wraps NewsApi calls and returns the raw response body string to callers.
 */
class GetNewsRepository {

    suspend fun searchNews(params : Map<String, String>): String {
        // Runs the request on the IO dispatcher, so callers can await it from the main thread.
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).searchNews(params)
        }
    }

    suspend fun togaouploadFile(file: MultipartBody.Part) : String {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(NewsApi::class.java).togaouploadFile(file)
        }
    }
}
