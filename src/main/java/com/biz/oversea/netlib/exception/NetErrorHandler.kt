/*
 * Contract for handling a request failure, optionally by toast, returning an optional NetError.
 */
package com.biz.oversea.netlib.exception

import com.biz.oversea.netlib.util.NetError

interface NetErrorHandler {
    /**
     * 对错误进行处理
     */
    fun handle(
        t: Throwable,
        showToast: Boolean,
    ): NetError?
}
