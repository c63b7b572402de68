/*
 * One-method callback contract that hands a Boolean visibility flag to its implementer.
 */
package com.garlevel.sgnews.utils

interface FragmentListener{
    fun setNewsVPVisoble(visible: Boolean)
}
