/*
 * Holds a nullable numeric type and nine nullable strings; with no defaults, every argument must
 * be passed.
 */
package com.garlevel.sgnews.bean

data class NotionBean(
    var type: Int?,
    var infoType: String?,
    var id: String?,
    var url: String?,
    var title: String?,
    var digest: String?,
    var content: String?,
    var faceImgName: String?,
    var faceImgPath: String?,
    var liveId: String?
)
