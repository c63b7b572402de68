package com.biz.oversea.netlib.util

/**
 * 内部统一转换下成功和失败的数据，
 */
sealed class NetResult<out T> {
}
