/*
 * Wraps login and account calls on LoginApi as suspend functions that run the request on the IO
 * dispatcher and return the response as a nullable String, leaving parsing to callers. The methods
 * share no state and need no call order. Each one asks RetrofitFactory for LoginApi on every call
 * and passes its arguments through unchanged.
 */
package com.biz.oversea.userlogic.api

import com.biz.oversea.netlib.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

object LoginRepository {

    suspend fun loginByPhone(parmas: Map<String, String>): String? {
        // withContext suspends the caller until the API call finishes on an IO thread, so a
        // main-thread caller is not blocked; any exception from the call propagates to the caller.
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(LoginApi::class.java).loginByPhone(parmas)
        }
    }

    suspend fun loginFromOther(parmas: Map<String, String>): String? {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(LoginApi::class.java).loginFromOther(parmas)
        }
    }

    suspend fun sendVerifyCode(parmas: Map<String, String>): String? {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(LoginApi::class.java).sendVerifyCode(parmas)
        }
    }

    suspend fun cancelMember(parmas: Map<String, String>): String? {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(LoginApi::class.java).cancelMember(parmas)
        }
    }

    suspend fun loginMember(parmas: Map<String, String>): String? {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(LoginApi::class.java).loginMember(parmas)
        }
    }

    suspend fun resetPassword(parmas: Map<String, String>): String? {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(LoginApi::class.java).resetPassword(parmas)
        }
    }

    /**
     * This is the only method here that takes no arguments, so the request carries nothing from
     * the caller.
     */
    suspend fun getGreySetting(): String? {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(LoginApi::class.java).getGreySetting()
        }
    }

    /**
     * The part and the map go to headuploadFile in this order; a null result reaches the caller as
     * is.
     */
    suspend fun headUploadFile(
        files: MultipartBody.Part, dataMap: Map<String, String>
    ): String? {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(LoginApi::class.java).headuploadFile(files, dataMap)
        }
    }

    suspend fun undataMember(dataMap: Map<String, String>): String? {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(LoginApi::class.java).undataMember(dataMap)
        }
    }

    suspend fun updateBindPhone(dataMap: Map<String, String>): String? {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(LoginApi::class.java).updateBindPhone(dataMap)
        }
    }

    /**
     * The map reaches the API unchanged, with no check here for empty input or missing keys.
     */
    suspend fun modifyPassword(dataMap: Map<String, String>): String? {
        return withContext(Dispatchers.IO) {
            RetrofitFactory.getApi(LoginApi::class.java).modifyPassword(dataMap)
        }
    }
}
