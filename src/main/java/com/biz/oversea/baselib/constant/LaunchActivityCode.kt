/*
 * Holds a launch code string and the parameter name "type".
 */
package com.biz.oversea.baselib.constant

class LaunchActivityCode {
    companion object {
        const val PERSON_AUTHENTICATION = "PersonAuthentication"
        const val PARAMS_TYPE = "type"
    }
}
