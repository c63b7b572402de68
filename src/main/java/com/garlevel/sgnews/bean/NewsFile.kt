package com.garlevel.sgnews.bean

/**
 * A file attached to a news item (picture, video, audio, live cover): the URL is
 * filePath + "/" + fileName, or filePath + a size prefix such as "/M_" + fileName for pictures.
 * playtime is in seconds.
 */
data class NewsFile(
    var filePath: String? = null,
    var fileName: String? = null,
    var playtime: String? = null
)
