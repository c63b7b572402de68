/*
 * Holds string keys for app-wide events and the event payload classes. send wraps a key and
 * optional data in a BaseEvent and posts it on the default EventBus, so BaseEvent subscribers
 * branch on key.
 */
package com.biz.oversea.baselib.constant

import org.greenrobot.eventbus.EventBus

class BaseEventConfig {
    companion object {
        const val LOADING_MY_INFO = "LOADING_MY_INFO"//我得信息
        const val LOADING_USER_INFO = "LOADING_USER_INFO"//男人女人信息加载
        const val MODIFY_HEAD = "MODIFY_HEAD"//修改头像成功
        const val MODIFY_TEST = "MODIFY_TEST"
        const val CHECK_HEAD_IMG = "CHECK_HEAD_IMG"
        const val FINSH_UCROP = "FINSH_UCROP"//关闭裁剪
        const val NOTICE_BOTTOM_ELECT_MESSAGE = "notice_bottom_elect_message"//消息底部准备显示
        const val NOTICE_BOTTOM_ELECT_HOME = "notice_bottom_elect_home"
        const val NOTICE_BOTTOM_ELECT_MY = "notice_bottom_elect_my"
        const val NOTICE_REPLY_MESSAGE = "notice_reply_message"//回复消息
        const val NOTICE_GOTO_LOCATION = "NOTICE_GOTO_LOCATION"//打开定位功能

        const val UP_RELATIONSHIP_BADGE = "UP_RELATIONSHIP_BADGE"//更新关系徽标

    }

    /**
     * Same shape as BaseEvent, but EventBus delivers by class, so BaseEvent subscribers never
     * receive a Notice.
     */
    data class Notice(val key: String, val data: Any? = null)
    data class ChatNotice(val status:Int,val error: java.lang.Exception?=null,val source:String="")
    data class BaseEvent(val key: String, val data: Any? = null)
    /**
     * Instance method, so callers need a BaseEventConfig object to post.
     */
    fun send(key:String,data: Any?){
        EventBus.getDefault().post(BaseEvent(key,data))
    }
}
