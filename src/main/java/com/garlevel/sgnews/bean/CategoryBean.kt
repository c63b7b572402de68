/*
 * Category record whose child list holds more CategoryBean items, so categories nest as a tree.
 */
package com.garlevel.sgnews.bean

data class CategoryBean(
        var fixed        :String,
        val id           :String,
        var name         :String,
        var parentId     :String,
        var showType     :String,
        var showTypeName :String,
        var sno          :String,
        var summary      :String,
        var child        : ArrayList<CategoryBean>? = null
)
