package com.biz.oversea.netlib.base

/**
 * 描述:定义一个标记 Api 的接口，其下所有的接口都被看做 API 接口。
 */

interface BaseApi
