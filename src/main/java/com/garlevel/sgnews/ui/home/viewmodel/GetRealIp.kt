/*
 * Asks the repository for the client's address, parses the reply as RealIpResonse and logs its
 * origin field at error level; any exception is swallowed, so nothing reaches the caller.
 */
package com.garlevel.sgnews.ui.home.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.baselib.log.LogUtils
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.RealIpResonse

/**
 * 获取真实Ip
 */
internal suspend fun fetchRealIp() {
    try {
        var result = GetNewsRepository.getRealIp()
        var realIpResonse = GsonUtils.fromJson(result, RealIpResonse::class.java)
        LogUtils.e("真实IP", realIpResonse?.origin)
    } catch (e: Exception) {
        // 仅用于日志,失败时忽略
    }
}
