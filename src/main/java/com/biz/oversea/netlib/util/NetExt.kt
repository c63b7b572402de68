/*
 * Extension helpers that unwrap API responses, throwing HttpBaseException built from em and ec on
 * failure, and forward any Throwable to RetrofitFactory.handleError.
 */
package com.biz.oversea.netlib.util

import com.biz.oversea.netlib.RetrofitFactory
import com.biz.oversea.netlib.bean.ApiResponseEntity
import com.biz.oversea.netlib.bean.ApiResponseNonDataWareEntity
import com.biz.oversea.netlib.exception.HttpBaseException

fun <T> ApiResponseEntity<T>.parseApiResponse(): T {
    // Success alone is not enough: null data also throws.
    if (this.isSuccessful() && data != null) {
        return data;
    }
    throw HttpBaseException(em, ec);
}


fun ApiResponseNonDataWareEntity.checkSuccess() {
    if (!isSuccessful()) {
        throw HttpBaseException(em, ec);
    }
}

@JvmOverloads
fun Throwable.handle(isShowToast:Boolean = true):NetError{
    return RetrofitFactory.handleError(this,isShowToast)
}
