package com.garlevel.sgnews.bean

/**
 * One comment; supported is "1" when the current user or device liked it.
 */
data class ReviewBean(
    var id: String? = null,
    var userid: String? = null,
    var username: String? = null,
    var userphoto: String? = null,
    var body: String? = null,
    var createtime: String? = null,
    var parentid: String? = null,
    var support: String? = null,
    var supported: String? = null
)
