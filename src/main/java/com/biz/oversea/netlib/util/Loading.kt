/*
 * A NetResult subtype with no fields or payload of its own.
 */
package com.biz.oversea.netlib.util

class Loading<T> : NetResult<T>() {
}
