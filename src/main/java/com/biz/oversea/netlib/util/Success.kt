package com.biz.oversea.netlib.util

/**
 * A successful reply's payload; it may be null where the reply carried no data.
 */
data class Success<T>(val value: T?) : NetResult<T>()
