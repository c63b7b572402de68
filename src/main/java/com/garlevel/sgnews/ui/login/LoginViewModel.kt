/*
 * Runs the login-related network calls and reports their results through LiveData. Each public
 * method launches a coroutine in viewModelScope, builds or forwards a parameter map, and calls
 * LoginRepository, which returns a String. It parses that String with GsonUtils and posts Success
 * or Failure to one of four LiveData fields. Only a ret of 1 counts as success, and any exception
 * inside the coroutine is also posted as Failure. Phone login and login3 both post to userBean.
 */
package com.garlevel.sgnews.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.biz.oversea.baselib.mvvm.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.NetResult
import com.biz.oversea.netlib.util.Success
import com.biz.oversea.userlogic.api.LoginRepository
import com.garlevel.sgnews.bean.BaseResponse
import com.garlevel.sgnews.bean.Member
import com.garlevel.sgnews.bean.UserBean
import com.garlevel.sgnews.utils.AESUtil
import com.garlevel.sgnews.utils.MD5

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {

    /**
     * Both loginByPhone and login3 post here. Success can hold null, because decrypted() is
     * reached through a safe call.
     */
    val userBean = MutableLiveData<NetResult<Member>>()
    /**
     * This field and the two below hold the raw response String on success, not a parsed object.
     */
    val sendCodeLiveData = MutableLiveData<NetResult<String>>()
    val rigsterLiveData = MutableLiveData<NetResult<String>>()
    val resetpwdLiveData = MutableLiveData<NetResult<String>>()

    fun loginByPhone(phone: String, code: String): Job {
        return viewModelScope.launch {
            try {
                val params = hashMapOf<String, String>()
                // The phone is AES-encrypted and the code MD5-hashed before sending, matching how
                // login3 treats memcode and password.
                params.put("memcode", AESUtil.encryptAES(phone))
                params.put("password", MD5.md5(code))
                val repo = LoginRepository.loginByPhone(params)
                val data = GsonUtils.fromJson(repo, UserBean::class.java)
                // This is false when fromJson returns null, so an unparseable body goes to Failure
                // with a null message.
                if (data?.ret == 1) {
                    // This reads data.data, while login3 reads data.member. Both pass through
                    // decrypted() before posting.
                    userBean.postValue(Success(data.data?.decrypted()))
                } else {
                    userBean.postValue(Failure(Throwable(data?.msg)))
                }
            } catch (e: Exception) {
                userBean.postValue(Failure(e))
            }
        }
    }

    fun sendVerifyCode(phone: String): Job {
        return viewModelScope.launch {
            try {
                val params = hashMapOf<String, String>()
                params.put("phone", phone)
                val repo = LoginRepository.sendVerifyCode(params)
                val data = GsonUtils.fromJson(repo, BaseResponse::class.java)
                if (data?.ret == 1) {
                    // Posts the unparsed repo String, so observers must parse it again if they
                    // need any fields.
                    sendCodeLiveData.postValue(Success(repo))
                } else {
                    sendCodeLiveData.postValue(Failure(Throwable(data?.msg)))
                }
            } catch (e: Exception) {
                sendCodeLiveData.postValue(Failure(e))
            }
        }
    }

    /**
     * The params map is sent exactly as given, with no encryption or hashing here, so the caller
     * must prepare every value.
     */
    fun rigest(params: Map<String, String>): Job {
        return viewModelScope.launch {
            try {
                val repo = LoginRepository.loginMember(params)
                val data = GsonUtils.fromJson(repo, BaseResponse::class.java)
                if (data?.ret == 1) {
                    rigsterLiveData.postValue(Success(repo))
                } else {
                    rigsterLiveData.postValue(Failure(Throwable(data?.msg)))
                }
            } catch (e: Exception) {
                rigsterLiveData.postValue(Failure(e))
            }
        }
    }

    /**
     * Follows the same flow as rigest: params are forwarded unchanged, and the raw String is
     * posted only when ret is 1.
     */
    fun resetPassword(params: Map<String, String>): Job {
        return viewModelScope.launch {
            try {
                val repo = LoginRepository.resetPassword(params)
                val data = GsonUtils.fromJson(repo, BaseResponse::class.java)
                if (data?.ret == 1) {
                    resetpwdLiveData.postValue(Success(repo))
                } else {
                    resetpwdLiveData.postValue(Failure(Throwable(data?.msg)))
                }
            } catch (e: Exception) {
                resetpwdLiveData.postValue(Failure(e))
            }
        }
    }

    fun login3(memcode: String, password: String, nickname: String, photopic: String): Job {
        return viewModelScope.launch {
            try {
                val params = hashMapOf<String, String>()
                params.put("memcode", AESUtil.encryptAES(memcode))
                params.put("password", MD5.md5(password))
                params.put("nickname", AESUtil.encryptAES(nickname))
                // photopic is sent under the key "photo". Every value except password is
                // AES-encrypted.
                params.put("photo", AESUtil.encryptAES(photopic))
                val repo = LoginRepository.loginFromOther(params)
                val data = GsonUtils.fromJson(repo, UserBean::class.java)
                if (data?.ret == 1) {
                    userBean.postValue(Success(data.member?.decrypted()))
                } else {
                    userBean.postValue(Failure(Throwable(data?.msg)))
                }
            } catch (e: Exception) {
                userBean.postValue(Failure(e))
            }
        }
    }

}
