/*
 * Open base holding ret and msg, which the response subclasses inherit.
 */
package com.garlevel.sgnews.bean

open class BaseResponse{

    var ret: Int? = null
    var msg: String? = null
}
