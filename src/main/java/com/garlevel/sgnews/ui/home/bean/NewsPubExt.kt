package com.garlevel.sgnews.ui.home.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType is fixed from type when the object is built; changing type later does not change it.
 * The other fields are the list/detail extras of a NewsPub: type 1 images, 7 web page (url);
 * showstyle picks the list layout (5 video, 9 two images).
 */
data class NewsPubExt(
    var type:Int,
    override val itemType:Int = type
):MultiItemEntity {
    var newsid: Int = 0
    var infotype: Int = 0
    var showstyle: Int = 0
    var reviewcount: Int = 0
    var faceimgpath: String? = null
    var faceimgname: String? = null
    var logoimgpath: String? = null
    var logoimgname: String? = null
    var url: String? = null
}
