/*
 * Holds one mutable, nullable medaiId string that starts as null.
 */
package com.garlevel.sgnews.bean

class SwitchMedia {
    var medaiId: String? = null
}
