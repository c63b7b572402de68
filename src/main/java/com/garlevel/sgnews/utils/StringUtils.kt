package com.garlevel.sgnews.utils

import android.text.TextUtils
import com.biz.oversea.baselib.utils.PackageUtils

/**
 * The text with its backslashes, line breaks and apostrophes escaped, so that it stays one string
 * literal inside a single-quoted JavaScript call.
 */
fun String.escapedForScript(): String =
    replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r").replace("'", "\\'")

/**
 * Input checks and version comparison used by the login, profile and upgrade screens.
 */
object StringUtils {

    /** A mainland mobile number: 11 digits starting with 1 and a second digit 3-9. */
    @JvmStatic
    fun isMobileNO(phone: String?): Boolean =
        phone != null && phone.matches(Regex("^1[3-9]\\d{9}$"))

    /** 6 to 20 characters of letters and digits, with at least one of each. */
    @JvmStatic
    fun passwordValidate(password: String?): Boolean =
        password != null && password.matches(Regex("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,20}$"))

    /** 13812341234 becomes 138****1234; other text is returned unchanged. */
    @JvmStatic
    fun maskPhoneWithRegex(phone: String?): String =
        phone?.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2") ?: ""

    /** True when the server's version (e.g. "3.0.8") is newer than the installed versionName. */
    @JvmStatic
    fun isUpgrage(version: String?): Boolean =
        compareVersions(version, PackageUtils.getVersionName(), 3) > 0

    /**
     * True when the update is a must: the server's version is newer in its major or minor number,
     * not only in the last part.
     */
    @JvmStatic
    fun isBxUpgrage(version: String?): Boolean =
        compareVersions(version, PackageUtils.getVersionName(), 2) > 0

    /** Compares the first [parts] dot-separated numbers; missing or non-numeric parts count as 0. */
    private fun compareVersions(a: String?, b: String?, parts: Int): Int {
        if (TextUtils.isEmpty(a)) return 0
        val x = a!!.trim().split(".")
        val y = (b ?: "").trim().split(".")
        for (i in 0 until parts) {
            val p = x.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val q = y.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (p != q) return p.compareTo(q)
        }
        return 0
    }
}
