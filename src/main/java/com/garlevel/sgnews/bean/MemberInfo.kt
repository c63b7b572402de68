/*
 * Holds a member's account values, each a nullable string, including the password and the VIP end
 * time.
 */
package com.garlevel.sgnews.bean

/**
 * Every property defaults to null, so MemberInfo() builds an empty instance.
 */
data class MemberInfo(
    var card: String? = null,
    var cardName: String? = null,
    var createTime: String? = null,
    var email: String? = null,
    var id: String? = null,
    var medias: String? = null,
    var memCode: String? = null,
    var nickname: String? = null,
    var password: String? = null,
    var phoneNumber: String? = null,
    var photo: String? = null,
    var state: String? = null,
    var vip: String? = null,
    var vipEndtime: String? = null
)
