/*
 * Loads an article's detail and its comments, posts comments, and records likes on articles and on
 * comments, sending the results to the screen through LiveData. Each method starts a coroutine in
 * viewModelScope and builds a string map of request fields, including the user id from MMKVUtils.
 * It passes that map to GetNewsRepository and parses the returned JSON string with GsonUtils. It
 * then posts Success or Failure to the LiveData for that request. The methods share no state apart
 * from these LiveData fields, so they may be called in any order.
 */
package com.garlevel.sgnews.ui.home.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.biz.oversea.baselib.mvvm.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.RetrofitFactory
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.NetResult
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.ArticDetailResponse
import com.garlevel.sgnews.bean.BaseResponse
import com.garlevel.sgnews.bean.ReviewBean
import com.garlevel.sgnews.bean.ReviewResponse
import com.garlevel.sgnews.utils.MMKVUtils
import kotlinx.coroutines.launch

/**
 * <pre>
 *     desc   : 新闻相关viewmodel
 *
 * </pre>
 */

class ArticViewModel : BaseViewModel() {

    /**
     * Each request writes only to its own LiveData. postValue is used because the results may be
     * set off the main thread.
     */
    val articDetailLiveData: MutableLiveData<NetResult<ArticDetailResponse>> = MutableLiveData()
    val plLiveData: MutableLiveData<NetResult<String>> = MutableLiveData()
    val getReviewLiveData: MutableLiveData<NetResult<ArrayList<ReviewBean>>> = MutableLiveData()
    val addSuportLiveData: MutableLiveData<NetResult<String>> = MutableLiveData()
    val reviewaddSuportLiveData: MutableLiveData<NetResult<String>> = MutableLiveData()

    //获取新闻详情
    fun getAricDetail(aid: String, pSName: String) = viewModelScope.launch {
        try {
            val map = HashMap<String, String>()
            map["aid"] = aid
            map["pSName"] = pSName
            // The user id is turned into text because every request field is a String.
            map["memid"] = MMKVUtils.getUserId().toString()
            map["deviceuuid"] = MMKVUtils.getStringData("UUID")
            val result = GetNewsRepository.getArticleDetail(map)
            val obj = GsonUtils.fromJson(result, ArticDetailResponse::class.java)
            // A reply counts as a success only when it parses and its ret field equals 1. A null
            // parse result goes to the else branch, where obj?.msg gives a Throwable with a null
            // message.
            if (obj != null && obj.ret == 1) {
                articDetailLiveData.postValue(Success(obj))
            } else {
                articDetailLiveData.postValue(Failure(Throwable(obj?.msg)))
            }
        } catch (e: Exception) {
            // Exceptions here go to RetrofitFactory.handleError and not to articDetailLiveData, so
            // observers receive nothing when an exception is thrown.
            RetrofitFactory.handleError(e, true)
        }
    }

    /**
     * startid and count form a paging window: each call asks for at most 10 reviews beginning at
     * startid.
     */
    fun getNewsReview(startid: String, newsid: String) = viewModelScope.launch {
        try {
            val map = HashMap<String, String>()
            map["startid"] = startid
            map["count"] = "10"
            map["newsid"] = newsid
            map["memid"] = MMKVUtils.getUserId().toString()
            val result = GetNewsRepository.getArticleReviewByNewsID(map)
            val obj = GsonUtils.fromJson(result, ReviewResponse::class.java)
            if (obj != null && obj.ret == 1) {
                // Only the listreview list is posted, not the whole response object.
                getReviewLiveData.postValue(Success(obj.listreview))
            } else {
                getReviewLiveData.postValue(Failure(Throwable(obj?.msg)))
            }
        } catch (e: Exception) {
            RetrofitFactory.handleError(e, true)
        }
    }

    fun postComment(
        content: String,
        newsID: String,
        uid: Int,
        replyId: String
    ) = viewModelScope.launch {
        try {
            val map = HashMap<String, String>()
            map["content"] = content
            map["articleid"] = newsID.toString()
            map["memid"] = MMKVUtils.getUserId().toString()
            map["uid"] = uid.toString()
            // replyId is sent only when it is non-empty. With replyId "" the map has just content,
            // articleid, memid and uid.
            if (!TextUtils.isEmpty(replyId)) {
                map["replyId"] = replyId
            }
            val result = GetNewsRepository.addArticleReview(map)
            val obj = GsonUtils.fromJson(result, BaseResponse::class.java)
            if (obj != null && obj.ret == 1) {
                // On success the raw JSON string is posted, not the parsed BaseResponse, so
                // observers must parse it again if they need its fields.
                plLiveData.postValue(Success(result))
            } else {
                plLiveData.postValue(Failure(Throwable(obj?.msg)))
            }

        } catch (e: Exception) {
            RetrofitFactory.handleError(e, true)
        }
    }

    /**
     * Unlike the three methods above, both like methods report exceptions to their LiveData.
     */
    fun addNewsSuport(newsid: String) = viewModelScope.launch {
        try {
            val map = HashMap<String, String>()
            map["newsid"] = newsid
            map["memid"] = MMKVUtils.getUserId().toString()
            map["deviceuuid"] = MMKVUtils.getStringData("UUID")
            val result = GetNewsRepository.addSupport(map)
            val obj = GsonUtils.fromJson(result, BaseResponse::class.java)
            if (obj != null && obj.ret == 1) {
                addSuportLiveData.postValue(Success(result))
            } else {
                addSuportLiveData.postValue(Failure(Throwable(obj?.msg)))
            }
        } catch (e: Exception) {
            // The exception is wrapped as the cause of a new Throwable, so its text is reached
            // through the cause.
            addSuportLiveData.postValue(Failure(Throwable(e)))
        }
    }

    /**
     * Works like addNewsSuport, but it sends the target as "id" and calls reviewaddSupport, so it
     * is used for likes on a comment.
     */
    fun reviewaddNewsSuport(id: String) = viewModelScope.launch {
        try {
            val map = HashMap<String, String>()
            map["id"] = id
            map["memid"] = MMKVUtils.getUserId().toString()
            map["deviceuuid"] = MMKVUtils.getStringData("UUID")
            val result = GetNewsRepository.reviewaddSupport(map)
            val obj = GsonUtils.fromJson(result, BaseResponse::class.java)
            if (obj != null && obj.ret == 1) {
                reviewaddSuportLiveData.postValue(Success(result))
            } else {
                reviewaddSuportLiveData.postValue(Failure(Throwable(obj?.msg)))
            }
        } catch (e: Exception) {
            reviewaddSuportLiveData.postValue(Failure(Throwable(e)))
        }
    }
}
