/*
 * Groups eight string fields, every one nullable, so each needs a null check.
 */
package com.garlevel.sgnews.bean

data class AdvertBean(
    var countdown: String?,
    var fileName: String?,
    var filepath: String?,
    var id: String?,
    var newsId: String?,
    var summary: String?,
    var type: String?,
    var url: String?,
)
