package com.garlevel.sgnews.bean

import com.garlevel.sgnews.utils.AESUtil

/**
 * The signed-in member as the login replies carry it and MMKVUtils stores it; id is -1 when unknown.
 */
data class Member(
    var id: Int = -1,
    var memcode: String? = null,
    var nickname: String? = null,
    var photo: String? = null,
    var phonenumber: String? = null
) {
    /** The fields the app sends AES-encrypted come back so; stored in clear, as getMemberInfo reads them. */
    fun decrypted() = apply {
        memcode = AESUtil.decryptAES(memcode)
        nickname = AESUtil.decryptAES(nickname)
        phonenumber = AESUtil.decryptAES(phonenumber)
    }
}
