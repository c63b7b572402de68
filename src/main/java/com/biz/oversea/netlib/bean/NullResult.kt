package com.biz.oversea.netlib.bean

/**
 * 网络请求成功，但返回的数据为空对象
 */
class NullResult
