/*
 * Fetches a ten-item page of media news filtered by the given mediaids and type strings, starting
 * at startid, and posts the medianewslist or a failure to mediaNewlistData.
 */
package com.garlevel.sgnews.ui.home.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.MediaNewsResponse

internal suspend fun fetchMediaNewsList(mediaids: String,type: String,startid: String, viewModel: NewsViewModel) {
    try {
        val map = hashMapOf<String,String>()
        map["mediaids"] = mediaids
        map["type"] = type
        map["count"] = "10"
        map["startid"] = startid
        val reponse = GetNewsRepository.getMediaNewsList(map)
        val convertRes = GsonUtils.fromJson(reponse, MediaNewsResponse::class.java)
        if (convertRes?.ret == 1){
            viewModel.mediaNewlistData.postValue(Success(convertRes?.medianewslist))
        }else{
            viewModel.mediaNewlistData.postValue(Failure(Throwable(convertRes?.msg)))
        }
    }catch (e:Exception){
        // postValue hands the result to the main thread, so this can run off it; several posts
        // before delivery leave only the last value.
        viewModel.mediaNewlistData.postValue(Failure(Throwable(e)))
    }
}
