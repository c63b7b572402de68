/*
 * Extends BaseResponse with a DataItem list that anyone can read but only this class can assign.
 */
package com.garlevel.sgnews.bean

class TougaoResponse : BaseResponse() {
    var data: ArrayList<DataItem>? = null
        private set

}
