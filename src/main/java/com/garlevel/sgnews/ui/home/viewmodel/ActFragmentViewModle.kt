/*
 * Loads a list of activity news and one activity's detail on the view model's coroutine scope,
 * parses each JSON reply with Gson and posts its data wrapped in Success to a LiveData for
 * observers. Both methods post only Success values: a failed request or parse is passed to
 * RetrofitFactory.handleError and no LiveData changes.
 */
package com.garlevel.sgnews.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.biz.oversea.baselib.mvvm.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.RetrofitFactory
import com.biz.oversea.netlib.util.NetResult
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.ActDetailResponse
import com.garlevel.sgnews.bean.Active
import com.garlevel.sgnews.bean.ActNewsResponse
import com.garlevel.sgnews.utils.MMKVUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActFragmentViewModle : BaseViewModel() {

    val actlistData: MutableLiveData<NetResult<ArrayList<Active>>> = MutableLiveData()
    val actDetailLiveData: MutableLiveData<NetResult<String>> = MutableLiveData()

    fun getActNewsList(activetype: String): Job = viewModelScope.launch {
        try {
            // count and startid are fixed, so each call sends the same window and activetype is
            // the only parameter that varies.
            val map = hashMapOf("count" to "10", "startid" to "-1", "activetype" to activetype)
            val data = GetNewsRepository.getActNewsList(map)
            val resp: ActNewsResponse? = GsonUtils.fromJson(data, ActNewsResponse::class.java)
            // A null parse result posts nothing, so observers keep the previous value.
            resp?.let {
                actlistData.postValue(Success(it.data))
            }
        } catch (e: Exception) {
            RetrofitFactory.handleError(e, true)
        }
    }

    fun getActDetail(
        type: String,
        relationid: String,
    ): Job = viewModelScope.launch {
        try {
            val map = hashMapOf(
                "type" to type,
                "relationid" to relationid,
                "memid" to MMKVUtils.getUserId().toString(),
                "deviceuuid" to MMKVUtils.getStringData("UUID")
            )
            val data = GetNewsRepository.getActiveDetails(map)
            val resp: ActDetailResponse? = GsonUtils.fromJson(data, ActDetailResponse::class.java)
            resp?.let {
                actDetailLiveData.postValue(Success(it.data))
            }
        } catch (e: Exception) {
            RetrofitFactory.handleError(e, true)
        }
    }
}
