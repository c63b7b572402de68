/*
 * Pairs a nullable MediaNewsBean with a nullable, reassignable list of NewsPub recommendations.
 */
package com.garlevel.sgnews.bean

class DetailMediaNewsResponse(
    val data: MediaNewsBean?,
    var recommend: ArrayList<NewsPub>?
) :
    BaseResponse()
