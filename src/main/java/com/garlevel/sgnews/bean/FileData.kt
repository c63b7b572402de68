/*
 * Describes one attachment by its id, owning newsid, path and integer type, all non-null.
 */
package com.garlevel.sgnews.bean

data class FileData(
    val id: Int,
    val newsid: Int,
    val path: String,
    val type: Int
)
