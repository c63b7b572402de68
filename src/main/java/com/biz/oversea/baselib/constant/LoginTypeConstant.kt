/*
 * Integer codes for each login method, 1 through 7; H5UrlConstant repeats all except weChat.
 */
package com.biz.oversea.baselib.constant

class LoginTypeConstant {
    companion object {
        const val qq = 2
        const val weChat = 1
        const val mobile = 3
        const val apple = 4
        const val google = 5
        const val facebook = 6
        const val snapchat = 7
    }

}
