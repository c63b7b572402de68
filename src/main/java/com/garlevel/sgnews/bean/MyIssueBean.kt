/*
 * Holds one issue entry as seventeen mutable strings; body, createtime, id, title, ip, newstitle,
 * newstype and type cannot be null.
 */
package com.garlevel.sgnews.bean

data class MyIssueBean(
    var body: String,
    var createtime: String,
    var id: String,
    var title: String,
    var ip: String,
    var newsid: String?,
    var newstitle: String,
    var newstype: String,
    var parentid: String?,
    var position: String?,
    var state: String?,
    var support: String?,
    var supported: String?,
    var type: String,
    var userid: String?,
    var username: String?,
    var userphoto: String?
)
