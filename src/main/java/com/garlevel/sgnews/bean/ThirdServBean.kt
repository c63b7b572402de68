/*
 * Describes one entry whose id and name are required, while its image fields may be null.
 */
package com.garlevel.sgnews.bean

data class ThirdServBean(
    var id: String,
    var imgName: String?,
    var imgPath: String?,
    var name: String,
    val imgId: Int?,
) {
    /**
     * These are declared outside the constructor, so the data class's equals, hashCode and copy
     * ignore them.
     */
    var sno: String? = null
    var type: String? = null
    var url: String? = null
    var state: String? = null

}
