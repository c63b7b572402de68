/*
 * Sends a subscription change for a sub-account, along with the stored user id and device UUID.
 * The outcome goes to subMediaStrLivedata on the given NewsViewModel. On success that value holds
 * the raw response string, not the parsed object.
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
 * 修改订阅接口
 * @param type 为空时默认"1"
 * @param submediaid 子账号ID
 */
internal suspend fun fetchModifySubscriptions(type: String, submediaid: String, viewModel: NewsViewModel): Unit = with(viewModel) {
    try {
        var hashMap = HashMap<String, String>();
        // An empty type such as "" is sent as "1"; any other value is passed through as given.
        hashMap.put("type", if (TextUtils.isEmpty(type)) "1" else type);
        hashMap.put("submediaid", submediaid);
        //userID
        hashMap.put("memid", MMKVUtils.getUserId().toString());
        hashMap.put("deviceuuid", MMKVUtils.getStringData("UUID"));
        var result = GetNewsRepository.modifySubscriptions(
            hashMap
        )
        var baseResponse =
            GsonUtils.fromJson(result, BaseResponse::class.java)
        // Only ret == 1 counts as success. A null parse result, a missing ret or any other code
        // posts a Failure whose message is the server's msg, which may be null.
        if (baseResponse?.ret != null && baseResponse?.ret == 1) {

            subMediaStrLivedata.postValue(Success(result))
        } else {

            subMediaStrLivedata.postValue(Failure(Throwable(baseResponse?.msg)))
        }
    } catch (e: Exception) {
        // The exception is posted unwrapped; Failure reports it to RetrofitFactory.
        subMediaStrLivedata.postValue(Failure(e))
    }
}
