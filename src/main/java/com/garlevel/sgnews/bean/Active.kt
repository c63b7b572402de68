package com.garlevel.sgnews.bean

/**
 * One activity of the activity list; activeFlag is the state text ("进行中", "未开始", ...).
 */
data class Active(
    var id: Int = 0,
    var title: String? = null,
    var activeType: String? = null,
    var activeFlag: String = "",
    var imgpath: String? = null,
    var imgname: String? = null,
    var type: Int = 0,
    var relationid: Int = 0
)
