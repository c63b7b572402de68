/*
 * Default NetErrorHandler. When showToast is true, it logs the throwable's message and shows a
 * long, centred toast with it, or a fixed failure text if the message is null or empty. It returns
 * null in every case.
 */
package com.biz.oversea.netlib.exception

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import com.biz.oversea.netlib.util.NetError
import com.blankj.utilcode.util.ToastUtils

class NetErrorProcessor : NetErrorHandler {
    override fun handle(
        t: Throwable,
        showToast: Boolean,
    ): NetError? {
        // 只处理有默认失败提示
        if (showToast) {
            Log.i("error", "--message---->${t.message}")
            val toast = ToastUtils()
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.setDurationIsLong(true)
            toast.show(if (TextUtils.isEmpty(t.message)) "网络请求失败" else t.message)
        }
        return null
    }
}
