/*
 * Models an area with nine required strings plus a selection flag.
 */
package com.garlevel.sgnews.bean

data class AreaSg(
    var abname: String,
    var id: String,
    var imgname: String,
    var imgpath: String,
    var name: String,
    var province: String,
    var sno: String,
    var state: String,
    var summary: String,
    var select: Boolean = false
)
