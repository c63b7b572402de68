/*
 * Data class carrying one article; the generated equals, hashCode and copy use all fourteen
 * constructor properties.
 */
package com.garlevel.sgnews.bean

/**
 * Only the last four properties accept null.
 */
data class ArticBean(
        var logoimgpath  :String,
        var reviewCount  :String,
        var author       :String,
        var htmlcontent  :String,
        var publishtime  :String,
        var id           :String,
        var source       :String,
        var title        :String,
        var content      :String,
        var logoimgname  :String,
        val supported: Int?,
        var listreview  : List<ReviewBean>?,
        var primerstitle:String?,
        var subtitle: String?
)
