package com.garlevel.sgnews.utils

import com.biz.oversea.baselib.utils.SecurityUtils

/**
 * MD5 hex digest of a text (passwords travel this way); the work is baselib's SecurityUtils.getMD5.
 */
object MD5 {
    @JvmStatic
    fun md5(text: String): String = SecurityUtils.getMD5(text)
}
