package com.garlevel.sgnews.ui.home.viewmodel

import com.biz.oversea.baselib.utils.GsonUtils
import com.biz.oversea.netlib.RetrofitFactory
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.NewsResonse

suspend fun getLiveNews(startid: Int, model: NewsViewModel) {
    try {
        val map = hashMapOf<String,String>()
        map["count"] = "10"
        // Count is fixed at 10, so startid selects which page of ten items comes back.
        map["startid"] = startid.toString()
        val reponse = GetNewsRepository.getLiveNews(map)
        val convertRes = GsonUtils.fromJson(reponse, NewsResonse::class.java)
        if (convertRes?.ret == 1){
            model.newlistData.postValue(Success(convertRes?.newslist))
        }else{
            model.newlistData.postValue(Failure(Throwable(convertRes?.msg)))
            // A non-1 ret is posted first and then sent to handleError, the same order used for
            // thrown exceptions below.
            RetrofitFactory.handleError(Throwable(convertRes?.msg),true)
        }
    }catch (e:Exception){
        model.newlistData.postValue(Failure(Throwable(e)))
        RetrofitFactory.handleError(e,true)
    }
}
