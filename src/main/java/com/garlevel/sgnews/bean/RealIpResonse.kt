/*
 * Carries one non-null origin string and is compared by value as a data class.
 */
package com.garlevel.sgnews.bean

data class RealIpResonse(
    val origin:String
)
