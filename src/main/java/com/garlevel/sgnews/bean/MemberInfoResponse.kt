/*
 * Pairs BaseResponse's inherited fields with one member, who may be null.
 */
package com.garlevel.sgnews.bean

data class MemberInfoResponse(
    var user: MemberInfo?,
) : BaseResponse()
