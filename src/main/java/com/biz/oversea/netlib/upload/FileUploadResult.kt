/*
 * Upload reply payload holding a nullable URL, which uploadImage requires to be non-null.
 */
package com.biz.oversea.netlib.upload

data class FileUploadResult(val url:String?)
