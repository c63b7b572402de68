/*
 * Holds one list entry's nullable text fields plus an optional list of FileData attachments.
 */
package com.garlevel.sgnews.bean

data class CuleListData(
    val address: String?,
    val createtime: String?,
    val files: ArrayList<FileData>?,
    val id: String?,
    val memberId: String?,
    val name: String?,
    val phone: String?,
    val summary: String?,
    val title: String?
)
