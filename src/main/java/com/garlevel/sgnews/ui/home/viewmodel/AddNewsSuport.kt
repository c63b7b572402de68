/*
 * Sends a support request for one news item, tagged with the stored user id and device UUID, and
 * reports the outcome on the view model's addSuportLiveData.
 */
package com.garlevel.sgnews.ui.home.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.BaseResponse
import com.garlevel.sgnews.utils.MMKVUtils

internal suspend fun fetchAddNewsSuport(newsid: String, viewModel: NewsViewModel) {
    try {
        val map = hashMapOf<String,String>()
        map["newsid"] = newsid
        map["memid"] = MMKVUtils.getUserId().toString()
        map["deviceuuid"] = MMKVUtils.getStringData("UUID")
        val reponse = GetNewsRepository.addSupport(map)
        val convertRes = GsonUtils.fromJson(reponse, BaseResponse::class.java)
        // On success the raw JSON string, not the parsed object, is posted; a null parse result
        // falls to the failure branch with a null message.
        if (convertRes?.ret == 1){
            viewModel.addSuportLiveData.postValue(Success(reponse))
        }else{
            viewModel.addSuportLiveData.postValue(Failure(Throwable(convertRes?.msg)))
        }
    }catch (e:Exception){
        viewModel.addSuportLiveData.postValue(Failure(Throwable(e)))
    }
}
