/*
 * Registers a like on a comment by sending the comment id with the stored user id and device UUID.
 * The outcome is posted to reviewaddSuportLiveData of the given NewsViewModel.
 */
package com.garlevel.sgnews.ui.home.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.BaseResponse
import com.garlevel.sgnews.utils.MMKVUtils

/**
 * 评论点Support赞接口
 * @param id 评论Id
 */
internal suspend fun fetchReviewAddNewsSuport(id: String, viewModel: NewsViewModel): Unit = with(viewModel) {
    try {
        var hashMap = HashMap<String, String>();

        hashMap.put("id", id);
        //userID
        hashMap.put("memid", MMKVUtils.getUserId().toString());
        hashMap.put("deviceuuid", MMKVUtils.getStringData("UUID"));
        var result = GetNewsRepository.reviewaddSupport(
            hashMap
        )
        var baseResponse =
            GsonUtils.fromJson(result, BaseResponse::class.java)
        // Success requires ret == 1 and carries the unparsed response string; a null parse result
        // or another ret posts Failure with the server's msg.
        if (baseResponse?.ret != null && baseResponse?.ret == 1) {

            reviewaddSuportLiveData.postValue(Success(result))
        } else {

            reviewaddSuportLiveData.postValue(Failure(Throwable(baseResponse?.msg)))
        }
    } catch (e: Exception) {
        // Thrown errors arrive wrapped as the cause of a new Throwable, not as the original
        // exception.
        reviewaddSuportLiveData.postValue(Failure(Throwable(e)))
    }
}
