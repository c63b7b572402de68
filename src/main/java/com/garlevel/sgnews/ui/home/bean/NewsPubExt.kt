package com.garlevel.sgnews.ui.home.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType is fixed from type when the object is built; changing type later does not change it.
 */
data class NewsPubExt(
    var type:Int,
    override val itemType:Int = type
):MultiItemEntity
