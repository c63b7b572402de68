/*
 * Holds one media record's values, all kept as nullable strings.
 */
package com.garlevel.sgnews.bean

/**
 * There are no defaults, so all twelve arguments must be given, though each may be null.
 */
data class MediaViewData(
    var createtime: String?,
    var fileName: String?,
    var filePath: String?,
    var height: String?,
    var id: String?,
    var newsid: String?,
    var playtime: String?,
    var size: String?,
    var sno: String?,
    var summary: String?,
    var type: String?,
    var width: String?
)
