package com.garlevel.sgnews.ui.home.viewmodel

import com.biz.oversea.baselib.utils.GsonUtils
import com.biz.oversea.netlib.RetrofitFactory
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.MediaNewsResponse

/**
 * mediaids, type and startid are sent unchanged as strings. Count is fixed at 10 per page.
 */
suspend fun getMediaNewsList(mediaids: String,type: String,startid: String, model: NewsViewModel) {
    try {
        val map = hashMapOf<String,String>()
        map["mediaids"] = mediaids
        map["type"] = type
        map["count"] = "10"
        map["startid"] = startid
        val reponse = GetNewsRepository.getMediaNewsList(map)
        val convertRes = GsonUtils.fromJson(reponse, MediaNewsResponse::class.java)
        if (convertRes?.ret == 1){
            model.mediaNewlistData.postValue(Success(convertRes?.medianewslist))
        }else{
            model.mediaNewlistData.postValue(Failure(Throwable(convertRes?.msg)))
            // A non-1 ret, including a response that fails to parse, is posted and then passed to
            // handleError, like the exception path.
            RetrofitFactory.handleError(Throwable(convertRes?.msg),true)
        }
    }catch (e:Exception){
        model.mediaNewlistData.postValue(Failure(Throwable(e)))
        RetrofitFactory.handleError(e,true)
    }
}
