/*
 * Holds details of one paper issue as nullable strings, each defaulting to null, so a bean can be
 * built from any subset of them.
 */
package com.garlevel.sgnews.bean

data class PaperBean(
    var editor: String? = null,
    var flag: String? = null,
    var paperName: String? = null,
    var publishDate: String? = null,
    var editorInChief: String? = null,
    var id: String? = null,
    var issueNo: String? = null,
    var generalIssueNo: String? = null,
    var paperId: String? = null,
    var inputDate: String? = null,
    var pageClickCount: String? = null
)
