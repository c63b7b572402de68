/*
 * Fetches the grey-release setting inside viewModelScope, parses the raw reply as a BaseResponse
 * and posts its ret value as a string to grayLiveData. Any exception goes to
 * RetrofitFactory.handleError, and nothing is posted in that case.
 */
package com.garlevel.sgnews.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.biz.oversea.baselib.mvvm.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.RetrofitFactory
import com.biz.oversea.userlogic.api.LoginRepository
import com.garlevel.sgnews.bean.BaseResponse

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeActivityViewModel : BaseViewModel() {

    val grayLiveData = MutableLiveData<String>()


    /**
     * 获取灰度信息
     */
    fun getGray(): Job = viewModelScope.launch {
        try {
            val result = LoginRepository.getGreySetting()
            val entity: BaseResponse? = GsonUtils.fromJson(result as String, BaseResponse::class.java)
            // If parsing gives null or ret is null, "0" is posted, so a completed call always
            // emits a value.
            val ret = entity?.ret ?: "0"
            grayLiveData.postValue(ret.toString())
        } catch (e: Exception) {
            RetrofitFactory.handleError(e, true)
        }
    }
}
