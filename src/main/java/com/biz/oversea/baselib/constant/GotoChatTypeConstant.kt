/*
 * String codes for how a chat is opened, ranging from "0" to "3".
 */
package com.biz.oversea.baselib.constant

class GotoChatTypeConstant {
    companion object {
        const val CHAT_DEFAULT = "0"
        const val CHAT_PRODFILE_GIFT = "1"
        const val CHAT_PRODFILE_PRIVATE = "2"
        const val CHAT_PRODFILE_APPROACHED = "3"
    }

}
