/*
 * Carries a mutable ArrayList of Active items as a BaseResponse payload.
 */
package com.garlevel.sgnews.bean

data class ActNewsResponse(var data: ArrayList<Active>) : BaseResponse()
