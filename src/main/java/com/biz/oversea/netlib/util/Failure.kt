/*
 * Failed result whose construction itself logs the throwable and passes it, with showToast, to
 * RetrofitFactory.handleError.
 */
package com.biz.oversea.netlib.util

import com.biz.oversea.baselib.log.LogUtils
import com.biz.oversea.netlib.RetrofitFactory

data class Failure<T>(val t: Throwable,val showToast: Boolean = true) : NetResult<T>() {
    init {
        LogUtils.w(t)
        RetrofitFactory.handleError(t,showToast)
    }
}
