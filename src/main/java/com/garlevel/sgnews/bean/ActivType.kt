/*
 * Pairs a string name with an integer value, compared field by field.
 */
package com.garlevel.sgnews.bean

data class ActivType(var name: String, var value: Int)
