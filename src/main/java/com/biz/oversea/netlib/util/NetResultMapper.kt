/*
 * RxJava Function adapter that delegates to parseApiResponse, so failures surface as
 * HttpBaseException errors.
 */
package com.biz.oversea.netlib.util

import com.biz.oversea.netlib.bean.ApiResponseEntity

import io.reactivex.functions.Function

class NetResultMapper<T>:Function<ApiResponseEntity<T>,T>{
    override fun apply(t: ApiResponseEntity<T>): T {
        return t.parseApiResponse()
    }

}
