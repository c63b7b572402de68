/*
 * Extends BaseResponse with a nullable list of strings held in date.
 */
package com.garlevel.sgnews.bean

class DateResonseBean : BaseResponse() {
    /**
     * Stays null until it is assigned.
     */
    var date : ArrayList<String>?=null
}
