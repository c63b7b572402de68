package com.garlevel.sgnews.bean

/**
 * A banner image: newstype 1 images, 5 video, 7 web page (url), otherwise the article newsid.
 */
data class RunImage(
    var imgpath: String? = null,
    var imgname: String? = null,
    var summary: String? = null,
    var url: String? = null,
    var newstype: Int = 0,
    var newsid: Int = 0
)
