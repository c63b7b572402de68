/*
 * Posts a comment on a news item for the stored user and reports the result on plLiveData of the
 * given NewsViewModel: Success with the raw response string when ret is 1, otherwise Failure.
 */
package com.garlevel.sgnews.ui.home.viewmodel

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.BaseResponse
import com.garlevel.sgnews.utils.MMKVUtils

/**
 * 发布评论
 */
internal suspend fun fetchPostComment(
    content: String,
    newsID: String, uid: Int, replyId: String, viewModel: NewsViewModel
): Unit = with(viewModel) {
    try {
        var hashMap = HashMap<String, String>();
        hashMap.put("content", content);
        hashMap.put("newsid", newsID.toString());
        hashMap.put("memid", MMKVUtils.getUserId().toString());
        hashMap.put("uid", uid.toString());
        // replyId is added only when non-empty, so an empty value leaves the key out of the
        // request entirely.
        if (!TextUtils.isEmpty(replyId)) {
            hashMap.put("replyId", replyId);
        }
        var result = GetNewsRepository.addReview(hashMap)
        var baseResponse =
            GsonUtils.fromJson(result, BaseResponse::class.java)
        if (baseResponse?.ret != null && baseResponse?.ret == 1) {

            plLiveData.postValue(Success(result))
        } else {

            plLiveData.postValue(Failure(Throwable(baseResponse?.msg)))
        }
    } catch (e: Exception) {
        // Unlike the server-error branch, the caught exception becomes the cause of a new
        // Throwable rather than being posted directly.
        plLiveData.postValue(Failure(Throwable(e)))
    }
}
