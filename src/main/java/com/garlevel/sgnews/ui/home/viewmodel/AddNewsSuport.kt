package com.garlevel.sgnews.ui.home.viewmodel

import com.biz.oversea.baselib.utils.GsonUtils
import com.biz.oversea.netlib.RetrofitFactory
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.BaseResponse
import com.garlevel.sgnews.utils.MMKVUtils

/**
 * Posts the raw response string on success, not the parsed BaseResponse. Callers must parse it
 * again if they need fields.
 */
suspend fun addNewsSuport(newsid: String, model: NewsViewModel) {
    try {
        val map = hashMapOf<String,String>()
        map["newsid"] = newsid
        map["memid"] = MMKVUtils.getUserId().toString()
        map["deviceuuid"] = MMKVUtils.getStringData("UUID")
        val reponse = GetNewsRepository.addSupport(map)
        val convertRes = GsonUtils.fromJson(reponse, BaseResponse::class.java)
        // A null parse result fails this check and is posted as a Failure with a null message.
        if (convertRes?.ret == 1){
            model.addSuportLiveData.postValue(Success(reponse))
        }else{
            model.addSuportLiveData.postValue(Failure(Throwable(convertRes?.msg)))
        }
    }catch (e:Exception){
        RetrofitFactory.handleError(e,true)
        model.addSuportLiveData.postValue(Failure(Throwable(e)))
    }
}
