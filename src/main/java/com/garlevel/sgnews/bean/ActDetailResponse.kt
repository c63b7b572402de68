/*
 * Wraps a single string payload as a BaseResponse subclass.
 */
package com.garlevel.sgnews.bean

data class ActDetailResponse(var data: String) : BaseResponse()
