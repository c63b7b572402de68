/*
 * Requests one page of ten reviews of newsid from startid, with the stored member id, and posts
 * listreview to getReviewLiveData when ret is 1, or a Failure with the server msg otherwise.
 */
package com.garlevel.sgnews.ui.home.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.RetrofitFactory
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.ReviewResponse
import com.garlevel.sgnews.utils.MMKVUtils

/**
 * 获取新闻评论列表
 */
internal suspend fun fetchNewsReview(startid: String,newsid:String, viewModel: NewsViewModel): Unit = with(viewModel) {
    try {
        var map = HashMap<String, String>()
        map["startid"] = startid
        map["count"] = "${10}"
        map["newsid"] = newsid
        map["memid"] = MMKVUtils.getUserId().toString()
        GetNewsRepository.getNewsReviewPage(map).apply {
            val decoded = GsonUtils.fromJson(this, ReviewResponse::class.java)
            if (decoded != null && decoded.ret == 1) {
                getReviewLiveData.postValue(Success(decoded.listreview))
            } else {
                getReviewLiveData.postValue(Failure(Throwable(decoded?.msg)))
            }
        }
    } catch (e: Exception) {
        // Unlike the other fetchers, a thrown exception is first passed to
        // RetrofitFactory.handleError and then posted with the two-argument Failure form carrying
        // false.
        RetrofitFactory.handleError(e, true)
        getReviewLiveData.postValue(Failure(e, false))
    }
}
