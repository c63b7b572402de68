/*
 * Holds the privacy page address and login-type codes equal to LoginTypeConstant's, without
 * weChat.
 */
package com.biz.oversea.baselib.constant

class H5UrlConstant {
    companion object {
        const val url_privacy = "http://www.privacy-host.example/privacy.html"
        const val qq = 2
        const val mobile = 3
        const val apple = 4
        const val google = 5
        const val facebook = 6
        const val snapchat = 7
    }

}
