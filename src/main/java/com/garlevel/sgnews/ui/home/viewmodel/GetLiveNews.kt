/*
 * Fetches a page of live news, ten items from the integer startid, parses it and posts the data
 * list or a failure to newlistData.
 */
package com.garlevel.sgnews.ui.home.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.NewsResonse

internal suspend fun fetchLiveNews(startid: Int, viewModel: NewsViewModel) {
    try {
        val map = hashMapOf<String,String>()
        map["count"] = "10"
        map["startid"] = startid.toString()
        val reponse = GetNewsRepository.getLiveNews(map)
        val convertRes = GsonUtils.fromJson(reponse, NewsResonse::class.java)
        // A ret of 1 marks success; any other value, or a null parse, posts the server's msg,
        // which may itself be null.
        if (convertRes?.ret == 1){
            viewModel.newlistData.postValue(Success(convertRes?.data))
        }else{
            viewModel.newlistData.postValue(Failure(Throwable(convertRes?.msg)))
        }
    }catch (e:Exception){
        viewModel.newlistData.postValue(Failure(Throwable(e)))
    }
}
