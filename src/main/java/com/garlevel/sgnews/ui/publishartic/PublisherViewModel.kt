/*
 * Runs the network calls behind the publishing screens: two file uploads, two submission saves and
 * two paged list fetches. Each public method launches a coroutine in viewModelScope, calls a
 * GetNewsRepository function that returns a raw response string, parses it with GsonUtils into a
 * response bean, and posts a NetResult to one of four LiveData fields. A parsed `ret` of 1 is the
 * only success case. Any other `ret`, a null parse result or a thrown exception becomes a Failure.
 * Some methods share a LiveData, so an observer cannot tell from the value alone which call
 * produced it.
 */
package com.garlevel.sgnews.ui.publishartic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.biz.oversea.baselib.mvvm.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.NetResult
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.BaseResponse
import com.garlevel.sgnews.bean.CuleListData
import com.garlevel.sgnews.bean.CuleListResponse
import com.garlevel.sgnews.bean.DataItem
import com.garlevel.sgnews.bean.TougaoResponse
import com.garlevel.sgnews.bean.UploadFileResponse
import com.garlevel.sgnews.utils.MMKVUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import java.util.HashMap

class PublisherViewModel : BaseViewModel() {
    /**
     * Written by both uploadFile and clueuploadFile; since postValue keeps only the latest pending
     * value, two uploads finishing close together can surface as one emission.
     */
    val uploadLivedata = MutableLiveData<NetResult<UploadFileResponse>>()
    /**
     * Shared by saveTougao and saveBaoliao; on success it carries the server's msg text rather
     * than any data.
     */
    val saveLivedata = MutableLiveData<NetResult<String>>()
    /**
     * Filled by getCulelist with one page of CuleListData.
     */
    val culelistLivedata = MutableLiveData<NetResult<ArrayList<CuleListData>>>()
    /**
     * Filled by gettougaolist with one page of DataItem.
     */
    val tougaolistLivedata = MutableLiveData<NetResult<ArrayList<DataItem>>>()

    /**
     * Sends the multipart part through togaouploadFile and publishes the whole parsed
     * UploadFileResponse on success, so the caller can read what the server returned about the
     * file.
     */
    fun uploadFile(file: MultipartBody.Part): Job =
        viewModelScope.launch {
            try {
                var result = GetNewsRepository.togaouploadFile(file)
                val parsed = GsonUtils.fromJson(
                    result,
                    UploadFileResponse::class.java
                )
                parsed?.let {
                    if (it.ret == 1) {
                        uploadLivedata.postValue(Success(it))
                    } else {
                        uploadLivedata.postValue(Failure(Throwable(parsed?.msg)))
                    }
                } ?: run {
                    uploadLivedata.postValue(Failure(Throwable(parsed?.msg)))
                }

            } catch (t: Exception) {
                uploadLivedata.postValue(Failure(t))
            }
        }

    /**
     * Same flow as uploadFile but uses the clueuploadFile endpoint, and it posts into the same
     * uploadLivedata.
     */
    fun clueuploadFile(file: MultipartBody.Part): Job =
        viewModelScope.launch {
            try {
                var result = GetNewsRepository.clueuploadFile(file)
                val parsed = GsonUtils.fromJson(
                    result,
                    UploadFileResponse::class.java
                )
                parsed?.let {
                    if (it.ret == 1) {
                        uploadLivedata.postValue(Success(it))
                    } else {
                        uploadLivedata.postValue(Failure(Throwable(parsed?.msg)))
                    }
                } ?: run {
                    uploadLivedata.postValue(Failure(Throwable(parsed?.msg)))
                }

            } catch (t: Exception) {
                uploadLivedata.postValue(Failure(t))
            }
        }


    /**
     * Builds a form map of strings for saveTouGaoNews; every argument is sent as given, with no
     * trimming or validation at this level.
     */
    fun saveTougao(
        title: String,
        body: String,
        name: String,
        address: String,
        poster: String,
        phone: String,
        workUnit: String,
        files: String,
    ): Job = viewModelScope.launch {

        try {
            val map = HashMap<String, String>()
            // The member id is read from MMKVUtils at call time, not captured when the ViewModel
            // is created.
            map["memberId"] = MMKVUtils.getUserId().toString()
            map["title"] = title
            map["body"] = body
            // The same body text is sent under both "body" and "htmlbody".
            map["htmlbody"] = body
            map["name"] = name
            map["address"] = address
            map["poster"] = poster
            map["phone"] = phone
            map["workUnit"] = workUnit
            // files is passed through as a single string, so the caller decides how several paths
            // are joined.
            map["filepath"] = files

            var result = GetNewsRepository.saveTouGaoNews(map)
            val parsed = GsonUtils.fromJson(
                result,
                BaseResponse::class.java
            )


            parsed?.let {
                if (it.ret == 1) {
                    saveLivedata.postValue(Success(it.msg))
                } else {
                    saveLivedata.postValue(Failure(Throwable(parsed?.msg)))
                }
            } ?: run {
                saveLivedata.postValue(Failure(Throwable(parsed?.msg)))
            }


        } catch (t: Exception) {
            saveLivedata.postValue(Failure(t))
        }


    }


    /**
     * Same save flow as saveTougao with a smaller field set, posting into the shared saveLivedata.
     */
    fun saveBaoliao(
        title: String,
        summary: String,
        name: String,
        phone: String,
        address: String,
        files: String,
    ): Job = viewModelScope.launch {

        try {
            val map = HashMap<String, String>()
            map["memberId"] = MMKVUtils.getUserId().toString()
            map["title"] = title
            map["summary"] = summary
            map["name"] = name
            map["phone"] = phone
            map["address"] = address
            map["filepath"] = files


            var result = GetNewsRepository.saveBaoliaoNews(map)
            val parsed = GsonUtils.fromJson(
                result,
                BaseResponse::class.java
            )


            parsed?.let {
                if (it.ret == 1) {
                    saveLivedata.postValue(Success(it.msg))
                } else {
                    saveLivedata.postValue(Failure(Throwable(parsed?.msg)))
                }
            } ?: run {
                saveLivedata.postValue(Failure(Throwable(parsed?.msg)))
            }


        } catch (t: Exception) {
            saveLivedata.postValue(Failure(t))
        }


    }


    /**
     * Requests one page of the clue list starting at startId. The page size is fixed by the string
     * "20", and startId is forwarded unchanged.
     */
    fun getCulelist(
        startId: String,
    ): Job = viewModelScope.launch {

        try {
            val map = HashMap<String, String>()
            map["startId"] = startId
            map["memberId"] = MMKVUtils.getUserId().toString()
            map["count"] = "20"

            var result = GetNewsRepository.getClueList(map)
            val parsed = GsonUtils.fromJson(
                result,
                CuleListResponse::class.java
            )


            parsed?.let {
                if (it.ret == 1) {
                    // Only the data list is published, so the response's other fields are dropped.
                    culelistLivedata.postValue(Success(it.data))
                } else {
                    culelistLivedata.postValue(Failure(Throwable(parsed?.msg)))
                }
            } ?: run {
                culelistLivedata.postValue(Failure(Throwable(parsed?.msg)))
            }


        } catch (t: Exception) {
            culelistLivedata.postValue(Failure(t))
        }


    }



    /**
     * Same paging shape as getCulelist, also 20 items per request, but it calls getTouGaoNNewsList
     * and parses a TougaoResponse.
     */
    fun gettougaolist(
        startId: String,
    ): Job = viewModelScope.launch {

        try {
            val map = HashMap<String, String>()
            map["startId"] = startId
            map["memberId"] = MMKVUtils.getUserId().toString()
            map["count"] = "20"

            var result = GetNewsRepository.getTouGaoNNewsList(map)
            val parsed = GsonUtils.fromJson(
                result,
                TougaoResponse::class.java
            )


            parsed?.let {
                if (it.ret == 1) {
                    // The posted list is whatever the parsed response's data holds, with no
                    // filtering or merging with earlier pages.
                    tougaolistLivedata.postValue(Success(it.data))
                } else {
                    tougaolistLivedata.postValue(Failure(Throwable(parsed?.msg)))
                }
            } ?: run {
                tougaolistLivedata.postValue(Failure(Throwable(parsed?.msg)))
            }


        } catch (t: Exception) {
            tougaolistLivedata.postValue(Failure(t))
        }


    }



}
