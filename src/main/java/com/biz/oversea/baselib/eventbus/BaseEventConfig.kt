/*
 * Wraps a key and optional payload in a BaseEvent and posts it on the default EventBus, so
 * subscribers to BaseEvent tell events apart by comparing key against the string constants in the
 * companion object.
 */
package com.biz.oversea.baselib.eventbus

import org.greenrobot.eventbus.EventBus

class BaseEventConfig {
    /**
     * data may be null; BaseEvent carries it unchanged as its second field.
     */
    fun send(key: String, data: Any?) {
        EventBus.getDefault().post(BaseEvent(key, data))
    }

    companion object {

        const val NOTICE_BOTTOM_ELECT_HOME = "notice_bottom_elect_home"
        const val NOTICE_BOTTOM_ELECT_MESSAGE = "notice_bottom_elect_message"
        const val NOTICE_BOTTOM_ELECT_MY = "notice_bottom_elect_my"

        const val NOTICE_REPLY_MESSAGE = "notice_reply_message"

        const val NOTICE_GOTO_LOCATION = "NOTICE_GOTO_LOCATION"

        const val MODIFY_TEST = "MODIFY_TEST"

        const val MODIFY_HEAD = "MODIFY_HEAD" ///更新用户头像
        const val CHECK_HEAD_IMG = "CHECK_HEAD_IMG"

        const val FINSH_UCROP = "FINSH_UCROP"
    }

    data class BaseEvent(val key: String, val data: Any? = null)
    data class Notice(val key: String, val data: Any? = null)

    data class ChatNotice(val status: Int, val error: Exception? = null, val source: String = "")
}
