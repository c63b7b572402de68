/*
 * Requests one page of ten of the stored member's article reviews from startid and posts the
 * result to the view model's myIssueLiveData: Success with listmyarticlereview when ret is 1,
 * otherwise Failure carrying the server msg, or the exception if the request or parsing throws.
 */
package com.garlevel.sgnews.ui.home.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.MyIssueResponse
import com.garlevel.sgnews.utils.MMKVUtils

internal suspend fun fetchMyArticleReviewByMemberId(startid: String, viewModel: NewsViewModel): Unit = with(viewModel) {
    try {
        var map = HashMap<String, String>()
        map["memid"] = MMKVUtils.getUserId().toString()
        map["startid"] = startid
        map["count"] = "${10}"
        GetNewsRepository.getMyArticleReviewByMemberId(map).apply {
            val decoded = GsonUtils.fromJson(this, MyIssueResponse::class.java)
            if (decoded != null && decoded.ret == 1) {
                myIssueLiveData.postValue(Success(decoded.listmyarticlereview))
            } else {
                // decoded?.msg lets a body that parses to null still post a Failure, with a null
                // message.
                myIssueLiveData.postValue(Failure(Throwable(decoded?.msg)))
            }
        }
    } catch (e: Exception) {
        myIssueLiveData.postValue(Failure(e))
    }

}
