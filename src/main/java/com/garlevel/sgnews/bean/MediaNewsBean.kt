package com.garlevel.sgnews.bean

/**
 *新媒体列表集
 */
data class MediaNewsBean(   var author: String?,
                                var body: String?,
                                var clickCount: String?,
                                var createTime: String?,
                                var faceImgName: String?,
                                var faceImgPath: String?,
                                var htmlbody: String?,
                                var id: String?,
                                var imgList: ArrayList<NewsFile>?,
                                var logoimgname: String?,
                                var logoimgpath: String?,
                                var mediaId: String?,
                                var publishTime: String?,
                                var source: String?,
                                var sourceUrl: String?,
                                var title: String?,
                                var type: String?,
                                var vidioList: ArrayList<MediaViewData>?)
