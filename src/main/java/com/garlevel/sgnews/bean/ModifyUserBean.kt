/*
 * Adds no members to BaseResponse and, unlike the other classes here, is not a data class.
 */
package com.garlevel.sgnews.bean

class ModifyUserBean : BaseResponse()
