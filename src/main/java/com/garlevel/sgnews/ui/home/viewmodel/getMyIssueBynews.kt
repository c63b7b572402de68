/*
 * Fetches one page of ten of the stored member's news reviews from startid and posts it to
 * myIssueLiveData, the same LiveData that fetchMyArticleReviewByMemberId fills, so observers see
 * whichever call posts last.
 */
package com.garlevel.sgnews.ui.home.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.MyIssueResponse
import com.garlevel.sgnews.utils.MMKVUtils

internal suspend fun fetchMyIssueBynews(startid: String, viewModel: NewsViewModel): Unit = with(viewModel) {
    try {
        var map = HashMap<String, String>()
        map["memid"] = MMKVUtils.getUserId().toString()
        map["startid"] = startid
        map["count"] = "${10}"
        GetNewsRepository.getMyNewsReviewsByMemberId(map).apply {
            val decoded = GsonUtils.fromJson(this, MyIssueResponse::class.java)
            if (decoded != null && decoded.ret == 1) {
                // Only listmynewsreview is forwarded; the listmyarticlereview field of the same
                // response type is left unused here.
                myIssueLiveData.postValue(Success(decoded.listmynewsreview))
            } else {

                myIssueLiveData.postValue(Failure(Throwable(decoded?.msg)))
            }
        }
    } catch (e: Exception) {
        myIssueLiveData.postValue(Failure(e))
    }

}
