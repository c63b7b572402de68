package com.garlevel.sgnews.utils

import com.biz.oversea.baselib.basepage.BaseApplication
import com.garlevel.sgnews.R

/**
 * Server address and image-name parts. BASEURL is "scheme://host[:port]" without a trailing
 * slash (callers join "/sgApp/..."); it comes from the system property "sgnews.baseurl" when set,
 * otherwise from the string resource baseUrl.
 */
object PublicValue {
    val BASEURL: String
        get() = (System.getProperty("sgnews.baseurl")
            ?: BaseApplication.appContext.getString(R.string.baseUrl)).trimEnd('/')

    /** Address the activity pages are loaded from: the same server. */
    val DEBUG_IP: String
        get() = BASEURL

    /** Prefix of relative image paths (imgPath "upload/img" gives BASEURL/upload/img). */
    val IMAGE_SERVER_PATH: String
        get() = "$BASEURL/"

    const val IMG_SIZE_M = "/M_"
    const val IMG_SIZE_L = "/L_"
}
