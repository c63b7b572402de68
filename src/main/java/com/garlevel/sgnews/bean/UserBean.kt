/*
 * Extends BaseResponse with three separate nullable Member slots: data, member and user.
 */
package com.garlevel.sgnews.bean

class UserBean : BaseResponse() {
    var data: Member? = null
    var member: Member? = null
    var user: Member? = null
}
