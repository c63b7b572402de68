/*
 * Immutable menu entry pairing a display name and identifier with an image resource.
 */
package com.garlevel.sgnews.ui.mine

data class FunBean(
    val menuName: String,
    val menuId: String,
    val imgId: Int
)
