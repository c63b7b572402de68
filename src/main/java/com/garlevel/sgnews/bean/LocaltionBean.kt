/*
 * Wraps one mutable, non-null String, proName.
 */
package com.garlevel.sgnews.bean

data class LocaltionBean(
    var proName: String
)
