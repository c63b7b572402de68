package com.garlevel.sgnews.bean

/**
 *新媒体数据集
 */
data class MediaNewsResponse(var medianewslist: ArrayList<MediaNewsBean>?): BaseResponse()
