/*
 * Applies the common request chain to a Single of API responses: work subscribes on the io
 * scheduler, results move to the Android main thread, and NetResultMapper unwraps them there.
 */
package com.biz.oversea.netlib.util

import com.biz.oversea.netlib.bean.ApiResponseEntity

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NetRequestTransformer<T>:SingleTransformer<ApiResponseEntity<T>,T>{
    override fun apply(upstream: Single<ApiResponseEntity<T>>): SingleSource<T> {
        return upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(NetResultMapper())
    }
}
