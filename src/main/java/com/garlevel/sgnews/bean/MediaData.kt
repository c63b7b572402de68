package com.garlevel.sgnews.bean

/**
 *
 *  媒体数据
 */
data class MediaData(var code: String, var id: String, var imgName: String, var imgPath: String, var name: String,
                     var state: String, var summary: String,var subType:String?="1")
