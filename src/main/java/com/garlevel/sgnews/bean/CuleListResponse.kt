/*
 * Extends BaseResponse with a nullable list of CuleListData entries.
 */
package com.garlevel.sgnews.bean

class CuleListResponse : BaseResponse() {
    /**
     * Starts as null rather than an empty list, so callers must null-check it.
     */
    var data: ArrayList<CuleListData>? = null
}
