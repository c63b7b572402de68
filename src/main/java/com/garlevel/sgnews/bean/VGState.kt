/*
 * Wraps one mutable visible flag and is compared by value as a data class.
 */
package com.garlevel.sgnews.bean

data class VGState(
    var visible: Boolean
)
