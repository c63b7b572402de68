/*
 * Loads one page of ten news items for channel cid from startid, choosing the endpoint and payload
 * by showType. Show type "4" calls the common list with the current area id and posts the whole
 * response to commonnewLiveData; "5" calls the live-news endpoint and posts its data; any other
 * value posts newslist from the regular list. Every failure, from any branch, is posted to
 * newlistData.
 */
package com.garlevel.sgnews.ui.home.viewmodel

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.NewsResonse
import com.garlevel.sgnews.utils.MMKVUtils

internal suspend fun fetchNewsList(cid: String, startid: Int,showType:String, viewModel: NewsViewModel): Unit = with(viewModel) {
    try {
        var map = HashMap<String, String>()
        map["cid"] = cid
        map["count"] = "${10}"
        map["startid"] = startid.toString()
        // Example: cid "12", startid 20, showType "4" sends cid=12, count=10, startid=20 plus
        // newsareaid set to the current area id; only this branch adds newsareaid.
        if (TextUtils.equals("4", showType)) {
            map["newsareaid"] = MMKVUtils.getCurentSgCode().id
            GetNewsRepository.getcommonendNewsList(map).apply {
                val decoded = GsonUtils.fromJson(this, NewsResonse::class.java)
                if (decoded != null && decoded.ret == 1) {
                    commonnewLiveData.postValue(Success(decoded))
                } else {
                    // Like a thrown error, a refused page goes to newlistData, whose observer ends
                    // the refresh and load-more spinners.
                    newlistData.postValue(Failure(Throwable(decoded?.msg)))
                }
            }
        } else if (TextUtils.equals("5", showType)) {
            GetNewsRepository.getLiveNews(map).apply {
                val decoded = GsonUtils.fromJson(this, NewsResonse::class.java)
                if (decoded != null && decoded.ret == 1) {
                    newlistData.postValue(Success(decoded.data))
                } else {
                    newlistData.postValue(Failure(Throwable(decoded?.msg)))
                }
            }
        } else {
            GetNewsRepository.getNewsList(map).apply {
                val decoded = GsonUtils.fromJson(this, NewsResonse::class.java)
                if (decoded != null && decoded.ret == 1) {
                    newlistData.postValue(Success(decoded.newslist))
                } else {
                    newlistData.postValue(Failure(Throwable(decoded?.msg)))
                }
            }
        }

    } catch (e: Exception) {
        // The exception is wrapped as the cause of a new Throwable, whereas the other fetchers
        // post e directly.
        newlistData.postValue(Failure(Throwable(e)))
    }
}
