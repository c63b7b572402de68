/*
 * Backs the "mine" screen. Each public method launches a coroutine in viewModelScope, calls a
 * repository, parses the returned JSON string with GsonUtils, and posts Success or Failure to one
 * LiveData that the UI observes. A field ret equal to 1 means success. Any other value, or a null
 * parse result, posts a Failure carrying the server's msg. Exceptions thrown by the request or by
 * parsing are caught and posted as Failure. uploadFile, modifyNickName and modifyPwd all post to
 * userBean, so an observer cannot tell which of them produced a given value.
 */
package com.garlevel.sgnews.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.biz.oversea.baselib.mvvm.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.NetResult
import com.biz.oversea.netlib.util.Success
import com.biz.oversea.userlogic.api.LoginRepository
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.BaseResponse
import com.garlevel.sgnews.bean.CategoryResponse
import com.garlevel.sgnews.bean.Member
import com.garlevel.sgnews.bean.NewsPub
import com.garlevel.sgnews.bean.NewsResonse
import com.garlevel.sgnews.bean.ThirdServBean
import com.garlevel.sgnews.bean.UserBean
import com.garlevel.sgnews.bean.VersionBean
import com.garlevel.sgnews.utils.AESUtil
import com.garlevel.sgnews.utils.MD5
import com.garlevel.sgnews.utils.MMKVUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class MineFragmentViewmodel : BaseViewModel() {
    /**
     * Receives the listThirdServ list from the category response. Because Success wraps the field
     * through a safe call, it may hold null if the server omits it.
     */
    var serveLiveData: MutableLiveData<NetResult<ArrayList<ThirdServBean>>> = MutableLiveData()
    var msglistLiveData: MutableLiveData<NetResult<ArrayList<NewsPub>>> = MutableLiveData()
    val userBean: MutableLiveData<NetResult<Member>> = MutableLiveData()
    val sendCodeLiveData: MutableLiveData<NetResult<String>> = MutableLiveData()
    val unregisterLiveData: MutableLiveData<NetResult<String>> = MutableLiveData()
    val bindphoneLiveData: MutableLiveData<NetResult<String>> = MutableLiveData()
    val versionLiveData: MutableLiveData<NetResult<VersionBean>> = MutableLiveData()
    fun getListCategory(): Job = viewModelScope.launch {
        try {
            val result = GetNewsRepository.getListCategory()
            val response = GsonUtils.fromJson(result, CategoryResponse::class.java)
            // GsonUtils.fromJson may give null, and the safe calls then make this test false. That
            // path posts Failure(Throwable(null)), so observers must handle a null message.
            if (response?.ret == 1) {
                serveLiveData.postValue(Success(response?.listThirdServ))
            } else {
                serveLiveData.postValue(Failure(Throwable(response?.msg)))
            }
        } catch (e: java.lang.Exception) {
            serveLiveData.postValue(Failure(e))
        }
    }

    /**
     * Makes the same getListCategory request as the method above but posts only the version field.
     * Calling both methods sends the request twice.
     */
    fun getversiontCategory(): Job = viewModelScope.launch {
        try {
            val result = GetNewsRepository.getListCategory()
            val response = GsonUtils.fromJson(result, CategoryResponse::class.java)
            if (response?.ret == 1) {
                versionLiveData.postValue(Success(response?.version))
            } else {
                versionLiveData.postValue(Failure(Throwable(response?.msg)))
            }
        } catch (e: java.lang.Exception) {
            versionLiveData.postValue(Failure(e))
        }
    }

    fun uploadFile(file: MultipartBody.Part): Job = viewModelScope.launch {
        try {
            val map: HashMap<String, String> = HashMap()
            // memcode comes from the user info stored through MMKVUtils and is AES-encrypted
            // before upload. If no user is stored, any exception raised here ends up as a Failure
            // on userBean.
            map["memcode"] = AESUtil.encryptAES(MMKVUtils.getUserInfo().memcode)
            val result = LoginRepository.headUploadFile(file, map)
            val bean = GsonUtils.fromJson(result, UserBean::class.java)
            if (bean?.ret == 1) {
                // The returned user is passed through decrypted() before posting. Observers of
                // userBean therefore receive readable fields from this method and from
                // modifyNickName.
                userBean.postValue(Success(bean?.user?.decrypted()))
            } else {
                userBean.postValue(Failure(Throwable(bean?.msg)))
            }
        } catch (e: java.lang.Exception) {
            userBean.postValue(Failure(e))
        }
    }

    fun modifyNickName(nickname: String): Job = viewModelScope.launch {
        try {
            val map: HashMap<String, String> = HashMap()
            map["memcode"] = AESUtil.encryptAES(MMKVUtils.getUserInfo().memcode)
            // Both memcode and the new nickname are sent AES-encrypted.
            map["nickname"] = AESUtil.encryptAES(nickname)
            val result = LoginRepository.undataMember(map)
            val bean = GsonUtils.fromJson(result, UserBean::class.java)
            if (bean?.ret == 1) {
                userBean.postValue(Success(bean?.user?.decrypted()))
            } else {
                userBean.postValue(Failure(Throwable(bean?.msg)))
            }
        } catch (e: java.lang.Exception) {
            userBean.postValue(Failure(e))
        }
    }

    fun modifyPhone(newPhone: String, oldPhone: String, code: String): Job = viewModelScope.launch {
        try {
            val map: HashMap<String, String> = HashMap()
            // This request identifies the member by the plain numeric user id as a string, not by
            // the encrypted memcode the other account calls use.
            map["memid"] = MMKVUtils.getUserId().toString()
            map["newPhone"] = AESUtil.encryptAES(newPhone)
            map["oldPhone"] = AESUtil.encryptAES(oldPhone)
            // The verification code is sent as entered, without encryption, while both phone
            // numbers are AES-encrypted.
            map["code"] = code
            val result = LoginRepository.updateBindPhone(map)
            val bean = GsonUtils.fromJson(result, UserBean::class.java)
            if (bean?.ret == 1) {
                // On success only the constant "1" is posted; the parsed user in the response is
                // not used.
                bindphoneLiveData.postValue(Success("1"))
            } else {
                bindphoneLiveData.postValue(Failure(Throwable(bean?.msg)))
            }
        } catch (e: java.lang.Exception) {
            bindphoneLiveData.postValue(Failure(e))
        }
    }

    fun modifyPwd(newPwd: String, oldPwd: String): Job = viewModelScope.launch {
        try {
            val map: HashMap<String, String> = HashMap()
            map["memcode"] = AESUtil.encryptAES(MMKVUtils.getUserInfo().memcode)
            // Passwords are sent as MD5 hashes of the plain text, never as the raw strings.
            map["newpassword"] = MD5.md5(newPwd)
            map["password"] = MD5.md5(oldPwd)
            val result = LoginRepository.modifyPassword(map)
            val bean = GsonUtils.fromJson(result, UserBean::class.java)
            if (bean?.ret == 1) {
                // Posts the user object as parsed, without calling decrypted(), unlike uploadFile
                // and modifyNickName.
                userBean.postValue(Success(bean?.user))
            } else {
                userBean.postValue(Failure(Throwable(bean?.msg)))
            }
        } catch (e: java.lang.Exception) {
            userBean.postValue(Failure(e))
        }
    }

    fun sendVerifyCode(phone: String): Job = viewModelScope.launch {
        try {
            val map: HashMap<String, String> = HashMap()
            // The phone number is sent unencrypted here.
            map["phone"] = phone
            val result = LoginRepository.sendVerifyCode(map)
            val response = GsonUtils.fromJson(result, BaseResponse::class.java)
            if (response?.ret == 1) {
                // On success the raw JSON string is posted, not the parsed BaseResponse. Observers
                // must parse it again if they need more than success.
                sendCodeLiveData.postValue(Success(result))
            } else {
                sendCodeLiveData.postValue(Failure(Throwable(response?.msg)))
            }
        } catch (e: java.lang.Exception) {
            sendCodeLiveData.postValue(Failure(e))
        }
    }

    fun unRisterAccount(): Job = viewModelScope.launch {
        try {
            val map: HashMap<String, String> = HashMap()
            map["memid"] = MMKVUtils.getUserId().toString()
            // Uses the plain user id as memid, like modifyPhone.
            val result = LoginRepository.cancelMember(map)
            val response = GsonUtils.fromJson(result, BaseResponse::class.java)
            if (response?.ret == 1) {
                // As in sendVerifyCode, success carries the unparsed response text.
                unregisterLiveData.postValue(Success(result))
            } else {
                unregisterLiveData.postValue(Failure(Throwable(response?.msg)))
            }
        } catch (e: java.lang.Exception) {
            unregisterLiveData.postValue(Failure(e))
        }

    }

    fun getMsgList(startId: String): Job = viewModelScope.launch {
        try {
            val map: HashMap<String, String> = HashMap()
            map["startId"] = startId
            // The page size is fixed at 20. startId tells the server where the page begins, for
            // example the id of the last item already shown, so repeated calls page through the
            // push list.
            map["count"] = "20"
            val result = GetNewsRepository.pushNewsList(map)
            val resonse = GsonUtils.fromJson(result, NewsResonse::class.java)
            if (resonse?.ret == 1) {
                // Posts the pushnewslist field, which may be null if absent from the response.
                msglistLiveData.postValue(Success(resonse?.pushnewslist))
            } else {
                msglistLiveData.postValue(Failure(Throwable(resonse?.msg)))
            }
        } catch (e: java.lang.Exception) {
            msglistLiveData.postValue(Failure(e))
        }
    }
}
