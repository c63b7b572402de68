/*
 * Requests the detail of one media news item for the current user and device and publishes the
 * whole parsed response, not just a field, on mediaNewDetailLiveData.
 */
package com.garlevel.sgnews.ui.home.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.DetailMediaNewsResponse
import com.garlevel.sgnews.utils.MMKVUtils

internal suspend fun fetchMediaNewsDetail(newsID: String, viewModel: NewsViewModel) {
    try {
        val map = hashMapOf<String,String>()
        map["newsid"] = newsID
        map["memid"] = MMKVUtils.getUserId().toString()
        map["deviceuuid"] = MMKVUtils.getStringData("UUID")
        val reponse = GetNewsRepository.getMediaNewsById(map)
        val convertRes = GsonUtils.fromJson(reponse, DetailMediaNewsResponse::class.java)
        if (convertRes?.ret == 1){
            viewModel.mediaNewDetailLiveData.postValue(Success(convertRes))
        }else{
            viewModel.mediaNewDetailLiveData.postValue(Failure(Throwable(convertRes?.msg)))
        }
    }catch (e:Exception){
        // The caught exception is posted as is, so observers see its own type and message rather
        // than a wrapper.
        viewModel.mediaNewDetailLiveData.postValue(Failure(e))
    }
}
