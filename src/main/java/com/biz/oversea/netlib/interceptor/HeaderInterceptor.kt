/*
 * Adds client identity headers and a stored auth token to every outgoing request, then reads
 * AUTH_TOKEN cookies from the reply and stores their value. The stored value under KEY_AUTH_TOKEN
 * links the two steps: a token saved from one response is sent as the AUTH_TOKEN header on later
 * requests. While nothing non-empty is stored, requests go out without that header.
 */
package com.biz.oversea.netlib.interceptor

import com.biz.oversea.baselib.utils.KVUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import okhttp3.Headers
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        //在这里可以对 Request 对象进行加工，下面的代码是为其加上 Http Header 请求头
        val r = request.newBuilder().headers(buildHeaders(request)).build()
        val response = chain.proceed(r)
        if (response != null) saveAuthTokenCookie(response)
        return response
    }

    private fun buildHeaders(request: Request): Headers {
        // Starts from the request's own headers and uses add, so a header the caller already set
        // is sent twice rather than replaced.
        val builder = request.headers.newBuilder()
        //设备名称
        val deviceSystem = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel()
        val authToken = KVUtil.getString(KEY_AUTH_TOKEN)
        if (authToken.isNotEmpty()) {
            builder.add(HEADER_AUTH_TOKEN, authToken)
            HttpLoggingInterceptor.Logger.DEFAULT.log("AUTH_TOKEN: present")
        }
        builder.add(HEADER_CLIENT_TYPE, CLIENT_TYPE_AI)
        builder.add(HEADER_DEVICE_ID, DeviceUtils.getUniqueDeviceId())
        builder.add(HEADER_APP_VERSION, AppUtils.getAppVersionName())
        builder.add(HEADER_OS_NAME, deviceSystem)
        builder.add(HEADER_OS_VERSION, DeviceUtils.getSDKVersionName())
        return builder.build()
    }

    /**
     * Each Set-Cookie line whose cookie name is AUTH_TOKEN overwrites the stored token, so the last match
     * wins.
     */
    private fun saveAuthTokenCookie(response: Response) {
        if (response.headers("Set-Cookie").isNotEmpty()) {
            for (line in response.headers("Set-Cookie")) {
                val pair = line.substringBefore(";")
                // Example: "AUTH_TOKEN=abc; Path=/" gives the pair "AUTH_TOKEN=abc" and the name
                // "AUTH_TOKEN", so "abc" is stored. Cookies with other names are ignored.
                if (pair.substringBefore("=").trim() == HEADER_AUTH_TOKEN) {
                    // 截去 "AUTH_TOKEN=" 前缀，取到第一个分号为止
                    val cookieStr = pair.substringAfter("=").trim()
                    KVUtil.put(
                        KEY_AUTH_TOKEN, cookieStr
                    )
                }
            }
        }
    }

    companion object {
        const val CLIENT_TYPE_AI = "Android"
        /**
         * Used both as the request header name and as the cookie name matched in responses.
         */
        const val HEADER_AUTH_TOKEN = "AUTH_TOKEN"
        /**
         * Storage key for the token, which differs from the header name.
         */
        const val KEY_AUTH_TOKEN = "KV_KEY_TOKEN"
        const val HEADER_CLIENT_TYPE = "clientType"
        const val HEADER_DEVICE_ID = "deviceId"
        const val HEADER_APP_VERSION = "appVersion"
        const val HEADER_OS_NAME = "os"
        const val HEADER_OS_VERSION = "osVersion"
    }
}
