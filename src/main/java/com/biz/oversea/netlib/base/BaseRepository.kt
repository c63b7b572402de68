/*
 * Empty singleton object with no members or state.
 */
package com.biz.oversea.netlib.base

object BaseRepository {
}
