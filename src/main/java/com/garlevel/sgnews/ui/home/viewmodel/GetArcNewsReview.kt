/*
 * Loads one page of up to ten reviews for a news item, starting from startid, and publishes the
 * review list or a failure on getReviewLiveData.
 */
package com.garlevel.sgnews.ui.home.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.RetrofitFactory
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.ReviewResponse
import com.garlevel.sgnews.utils.MMKVUtils

internal suspend fun fetchArcNewsReview(startid: String,newsid:String, viewModel: NewsViewModel) {
    try {
        val map = hashMapOf<String,String>()
        map["startid"] = startid
        map["count"] = "10"
        map["newsid"] = newsid
        map["memid"] = MMKVUtils.getUserId().toString()
        val reponse = GetNewsRepository.getArticleReviewByNewsID(map)
        val convertRes = GsonUtils.fromJson(reponse, ReviewResponse::class.java)
        if (convertRes?.ret == 1){
            viewModel.getReviewLiveData.postValue(Success(convertRes.listreview))
        }else{
            viewModel.getReviewLiveData.postValue(Failure(Throwable(convertRes?.msg)))
        }
    }catch (e:Exception){
        // Unlike the sibling fetchers, errors first go to RetrofitFactory.handleError, and the
        // original exception, not a wrapping Throwable, goes into the Failure.
        RetrofitFactory.handleError(e,true)
        viewModel.getReviewLiveData.postValue(Failure(e,false))
    }
}
