/*
 * Holds version details; every field is nullable but must still be passed to the constructor.
 */
package com.garlevel.sgnews.bean

data class VersionBean(
    var description: String?,
    var id: String?,
    var pubtime: String?,
    var type: Int?,
    var url: String?,
    var version: String?
)
