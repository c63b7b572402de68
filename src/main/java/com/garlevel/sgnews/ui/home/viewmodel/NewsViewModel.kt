/*
 * A view model that runs news, category, comment, subscription and member requests on
 * viewModelScope and exposes each outcome through a LiveData field, mostly as a NetResult Success
 * or Failure. Most public methods only launch a coroutine and hand this instance, with their
 * arguments, to a fetch function. The methods written out here parse the JSON string from
 * GetNewsRepository with GsonUtils and treat ret == 1 as success. Each method returns its launched
 * Job, so a caller can cancel it.
 */
package com.garlevel.sgnews.ui.home.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.biz.oversea.baselib.mvvm.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.NetResult
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.ActivType
import com.garlevel.sgnews.bean.CategoryBean
import com.garlevel.sgnews.bean.CategoryResponse
import com.garlevel.sgnews.bean.DetailMediaNewsResponse
import com.garlevel.sgnews.bean.DetailNewsResponse
import com.garlevel.sgnews.bean.MediaNewsBean
import com.garlevel.sgnews.bean.MemberInfo
import com.garlevel.sgnews.bean.MemberInfoResponse
import com.garlevel.sgnews.bean.MyIssueBean
import com.garlevel.sgnews.bean.NewsPub
import com.garlevel.sgnews.bean.NewsResonse
import com.garlevel.sgnews.bean.ReviewBean
import com.garlevel.sgnews.bean.VersionBean
import com.garlevel.sgnews.ui.home.fragment.SubcriNewsFragment
import com.garlevel.sgnews.utils.AESUtil
import com.garlevel.sgnews.utils.MMKVUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NewsViewModel : BaseViewModel() {
    /**
     * Fields are written with postValue from coroutines, so if two values are posted before the
     * main thread runs, observers get only the last one.
     */
    val newlistData = MutableLiveData<NetResult<ArrayList<NewsPub>>>()
    val mediaNewlistData = MutableLiveData<NetResult<ArrayList<MediaNewsBean>>>()
    val categoryData = MutableLiveData<NetResult<ArrayList<CategoryBean>>>()
    val actyCategoryData = MutableLiveData<NetResult<ArrayList<ActivType>>>()
    val newDetailLiveData = MutableLiveData<NetResult<DetailNewsResponse>>()
    val mediaNewDetailLiveData = MutableLiveData<NetResult<DetailMediaNewsResponse>>()
    val commonnewLiveData = MutableLiveData<NetResult<NewsResonse>>()
    val plLiveData = MutableLiveData<NetResult<String>>()
    val getReviewLiveData = MutableLiveData<NetResult<ArrayList<ReviewBean>>>()
    val addSuportLiveData = MutableLiveData<NetResult<String>>()
    val reviewaddSuportLiveData = MutableLiveData<NetResult<String>>()
    /**
     * Holds the unparsed category JSON rather than a NetResult; its request errors go to
     * categoryData instead.
     */
    val categoryStrLivedata = MutableLiveData<String>()
    val subMediaStrLivedata = MutableLiveData<NetResult<String>>()
    val memberInfoLiveData = MutableLiveData<NetResult<MemberInfo>>()
    val myIssueLiveData = MutableLiveData<NetResult<ArrayList<MyIssueBean>>>()
    /**
     * Carries "0" or "1", derived from displayDyNews in getListCategory.
     */
    val visibleLiveData = MutableLiveData<String>()
    val versionLiveData = MutableLiveData<NetResult<VersionBean>>()


    fun getNewsList(cid: String, startid: Int, showType: String) = viewModelScope.launch {
        fetchNewsList(cid, startid, showType, viewModel = this@NewsViewModel)
    }

    fun getListCategory() = viewModelScope.launch {
        try {
            val response = GsonUtils.fromJson<CategoryResponse>(
                GetNewsRepository.getListCategory(),
                CategoryResponse::class.java
            )
            // A null parse result or any ret other than 1 takes the else branch, which posts the
            // server's msg, possibly null, as the Failure message.
            if (response != null && response.ret == 1) {
                // Shared static state is set before the postValue calls below, so observers of
                // categoryData already see the new media list and stored settings when they run.
                SubcriNewsFragment.listMedia = response.listMedia
                MMKVUtils.setAdvert(response.ad)
                // A missing readDays is stored as -1.
                MMKVUtils.setreadDays(response.readDays ?: -1)
                categoryData.postValue(Success(response.listCategory))
                // Only the exact string "0" posts "0"; null or any other value, for example "2",
                // posts "1".
                if (TextUtils.equals("0", response.displayDyNews)) {
                    visibleLiveData.postValue("0")
                } else {
                    visibleLiveData.postValue("1")
                }
                // The version is posted only on success, so on failure versionLiveData and
                // visibleLiveData keep their previous values.
                versionLiveData.postValue(Success(response.version))
            } else {
                categoryData.postValue(Failure(Throwable(response?.msg)))
            }

        } catch (throwable: Exception) {
            // Exceptions from the request or from parsing are posted as a Failure (which reports
            // them), so observers always get a terminal value.
            categoryData.postValue(Failure(throwable))
        }
    }

    /**
     * Requests the same category data as getListCategory but publishes the raw string without
     * parsing or storing anything.
     */
    fun getListCategoryStr() = viewModelScope.launch {
        try {
            val response = GetNewsRepository.getListCategory()
            categoryStrLivedata.postValue(response)
        } catch (throwable: Exception) {
            // Errors go to categoryData, not categoryStrLivedata, so observers of the string never
            // see a failure.
            categoryData.postValue(Failure(throwable))
        }
    }

    /**
     * Requests the full category response again but publishes only listActiveType and leaves the
     * shared media list and stored settings untouched.
     */
    fun getActListCategory() = viewModelScope.launch {
        try {
            val response = GsonUtils.fromJson<CategoryResponse>(
                GetNewsRepository.getListCategory(),
                CategoryResponse::class.java
            )
            if (response != null && response.ret == 1) {
                actyCategoryData.postValue(Success(response.listActiveType))
            } else {
                actyCategoryData.postValue(Failure(Throwable(response?.msg)))
            }

        } catch (throwable: Exception) {
            actyCategoryData.postValue(Failure(throwable))
        }
    }

    //首页News详情
    fun getNewsDetail(newsID: String) = viewModelScope.launch {
        fetchNewsDetail(newsID, viewModel = this@NewsViewModel)
    }

    //获取文章评论
    fun getNewsReview(startid: String, newsid: String) = viewModelScope.launch {
        fetchNewsReview(startid, newsid, viewModel = this@NewsViewModel)
    }

    //发表文章评论
    fun postComment(content: String, newsID: String, uid: Int, replyId: String) = viewModelScope.launch {
        fetchPostComment(content, newsID, uid, replyId, viewModel = this@NewsViewModel)
    }

    //点赞文章
    fun addNewsSuport(newsid: String) = viewModelScope.launch {
        fetchAddNewsSuport(newsid, viewModel = this@NewsViewModel)
    }

    fun reviewaddNewsSuport(id: String) = viewModelScope.launch {
        fetchReviewAddNewsSuport(id, viewModel = this@NewsViewModel)
    }

    /**
     * Unlike the other fetch calls, this one receives no view model.
     */
    fun getRealIp() = viewModelScope.launch {
        fetchRealIp()
    }

    fun getLiveNews(startid: Int) = viewModelScope.launch {
        fetchLiveNews(startid, viewModel = this@NewsViewModel)

    }

    /**
     * Here startid is a String, while getNewsList and getLiveNews take an Int.
     */
    fun getMediaNewsList(mediaids: String, type: String, startid: String) = viewModelScope.launch {
        fetchMediaNewsList(mediaids, type, startid, viewModel = this@NewsViewModel)
    }

    fun getMediaNewsDetail(newsID: String) = viewModelScope.launch {
        fetchMediaNewsDetail(newsID, viewModel = this@NewsViewModel)
    }

    fun modifySubscriptions(type: String, submediaid: String) = viewModelScope.launch {
        fetchModifySubscriptions(type, submediaid, viewModel = this@NewsViewModel)
    }

    fun getMemberInfo() = viewModelScope.launch {
        try {
            val map = hashMapOf<String, String>()
            // The member id comes from local storage, converted with toString.
            map["memid"] = MMKVUtils.getUserId().toString()
            val response = GetNewsRepository.getMemberInfo(map)
            val data = GsonUtils.fromJson<MemberInfoResponse>(
                response,
                MemberInfoResponse::class.java
            )
            if (data != null && data.ret == 1) {
                // The member fields arrive AES-encrypted
                data.user?.apply {
                    memCode = AESUtil.decryptAES(memCode)
                    nickname = AESUtil.decryptAES(nickname)
                    phoneNumber = AESUtil.decryptAES(phoneNumber)
                    email = AESUtil.decryptAES(email)
                    card = AESUtil.decryptAES(card)
                    cardName = AESUtil.decryptAES(cardName)
                    photo = AESUtil.decryptAES(photo)
                    vipEndtime = AESUtil.decryptAES(vipEndtime)
                }
                // If user is null, the apply block is skipped and Success(null) is posted, so
                // observers must handle a null member.
                memberInfoLiveData.postValue(Success(data.user))
            } else {
                memberInfoLiveData.postValue(Failure(Throwable(data?.msg)))
            }

        } catch (throwable: Exception) {
            // Decryption errors also land here; because fields are decrypted in place, a partly
            // decrypted user is dropped and only the Failure is posted.
            memberInfoLiveData.postValue(Failure(throwable))
        }

    }

    fun getMyIssueBynews(startid: String) = viewModelScope.launch {
        fetchMyIssueBynews(startid, viewModel = this@NewsViewModel)
    }

    fun getMyArticleReviewByMemberId(startid: String) = viewModelScope.launch {
        fetchMyArticleReviewByMemberId(startid, viewModel = this@NewsViewModel)
    }

    /**
     * Takes the same arguments as getNewsReview but delegates to a different fetch function.
     */
    fun getArcNewsReview(startid: String, newsid: String) = viewModelScope.launch {
        fetchArcNewsReview(startid, newsid, viewModel = this@NewsViewModel)
    }

}
