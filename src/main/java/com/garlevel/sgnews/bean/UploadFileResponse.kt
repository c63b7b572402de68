package com.garlevel.sgnews.bean

/**
 * Reply of an upload: path is the stored file's URL.
 */
class UploadFileResponse : BaseResponse() {
    var path: String? = null
}
