/*
 * Holds a single mutable integer image id.
 */
package com.garlevel.sgnews.bean

class GuideBean {
    /**
     * Starts at -1 until a caller sets it.
     */
    var imgId :Int = -1
}
