/*
 * Extends BaseResponse with a nullable list of ReviewBean items that stays null until it is set.
 */
package com.garlevel.sgnews.bean

class ReviewResponse : BaseResponse(){
    var listreview: ArrayList<ReviewBean>? = null
}
