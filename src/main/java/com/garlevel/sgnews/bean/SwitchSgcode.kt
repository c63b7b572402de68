/*
 * Wraps one nullable AreaSg, which must be passed explicitly because it has no default.
 */
package com.garlevel.sgnews.bean

data class SwitchSgcode(
    var sgCode: AreaSg?
)
