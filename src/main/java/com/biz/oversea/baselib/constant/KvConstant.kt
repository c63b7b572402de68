/*
 * Top-level keys for stored login state, user ID, token and keyboard height.
 */
package com.biz.oversea.baselib.constant

const val KV_LOGIN ="KV_KEY_LOGIN" //是否登录
const val KV_USERID_INT ="KV_KEY_USERID" //用户ID
const val KV_TOKEN ="KV_KEY_TOKEN"//TOKEN
const val KV_KEYBOARD_HEIGHT ="KV_KEYBOARD_HEIGHT"//键盘高度
