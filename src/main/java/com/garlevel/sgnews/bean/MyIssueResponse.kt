/*
 * Extends BaseResponse with two nullable MyIssueBean lists, both null until assigned.
 */
package com.garlevel.sgnews.bean

import java.util.ArrayList

class MyIssueResponse : BaseResponse() {
    var listmynewsreview: ArrayList<MyIssueBean>? = null
    var listmyarticlereview: ArrayList<MyIssueBean>? = null
}
