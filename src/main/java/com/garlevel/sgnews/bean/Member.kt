package com.garlevel.sgnews.bean

/**
 * The signed-in member as the login replies carry it and MMKVUtils stores it; id is -1 when unknown.
 */
data class Member(
    var id: Int = -1,
    var memcode: String? = null,
    var nickname: String? = null,
    var photo: String? = null,
    var phonenumber: String? = null
)
