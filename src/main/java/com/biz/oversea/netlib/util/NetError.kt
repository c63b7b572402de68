/*
 * Throwable carrying a type and code alongside msg, which becomes its message.
 */
package com.biz.oversea.netlib.util

data class NetError(val type: Int, val code: Int, val msg: String) : Throwable(msg)
