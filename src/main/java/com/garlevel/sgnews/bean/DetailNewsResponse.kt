/*
 * Pairs a non-null NewsPub with a non-null, reassignable list of NewsPub recommendations.
 */
package com.garlevel.sgnews.bean

/**
 * The generated equals and hashCode compare only data and recommend, not any state inherited from
 * BaseResponse.
 */
data class DetailNewsResponse(
    val data: NewsPub,
    var recommend: ArrayList<NewsPub>
) : BaseResponse()
