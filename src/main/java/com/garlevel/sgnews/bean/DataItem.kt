/*
 * Holds the same kind of entry as CuleListData, adding body, htmlbody, poster and workUnit; every
 * field is nullable.
 */
package com.garlevel.sgnews.bean

data class DataItem(
    val address: String?,
    val body: String?,
    val createtime: String?,
    val files:  ArrayList<FileData>?,
    val htmlbody: String?,
    val id: String?,
    val memberId: String?,
    val name: String?,
    val phone: String?,
    val poster: String?,
    val title: String?,
    val workUnit: String?
)
