/*
 * Loads the detail of one news item for newsID, sending the stored member id and device UUID, and
 * posts the whole DetailNewsResponse to newDetailLiveData when ret is 1, or a Failure with the
 * server msg or the thrown exception.
 */
package com.garlevel.sgnews.ui.home.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.DetailNewsResponse
import com.garlevel.sgnews.utils.MMKVUtils

internal suspend fun fetchNewsDetail(newsID: String, viewModel: NewsViewModel): Unit = with(viewModel) {
    try {
        var map = HashMap<String, String>()
        map["newsid"] = newsID
        map["memid"] = MMKVUtils.getUserId().toString()
        // The device id is read from MMKV under the key "UUID", so it is whatever value was last
        // saved there.
        map["deviceuuid"] = MMKVUtils.getStringData("UUID")
        GetNewsRepository.getNewsDetail(map).apply {
            val decoded = GsonUtils.fromJson(this, DetailNewsResponse::class.java)
            if (decoded != null && decoded.ret == 1) {
                newDetailLiveData.postValue(Success(decoded))
            } else {
                newDetailLiveData.postValue(Failure(Throwable(decoded?.msg)))
            }
        }
    } catch (e: Exception) {
        newDetailLiveData.postValue(Failure(e))
    }

}
