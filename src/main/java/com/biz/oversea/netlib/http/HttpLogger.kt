/*
 * Supplies an OkHttp logging interceptor whose logger writes each line to Logcat under TAG and
 * pretty-prints lines that look like a JSON object or array. logJson walks the text once into a
 * shared StringBuilder. At each break, log flushes and clears that builder, and addIndentBlank
 * then pushes the next line's tabs, so the two helpers must run in that order.
 */
package com.biz.oversea.netlib.http

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

object HttpLogger {
    const val TAG = "HttpLogger"

    @JvmStatic
    fun create(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                // Only the first and last characters are checked, so a line like {abc} also goes
                // to the JSON formatter.
                if (
                        (message.startsWith("{") && message.endsWith("}"))
                        ||
                        (message.startsWith("[") && message.endsWith("]"))
                ) {
                    logJson(message)
                } else {
                    Log.d(TAG, message)
                }
            }
        })
        // At level NONE, OkHttp's interceptor passes no lines to this logger, so nothing is
        // printed.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    /**
     * Quotes are not tracked, so brackets and commas inside string values also break lines.
     * Example: {"a":1,"b":[2]} prints six lines: '{', tab + '"a":1,', tab + '"b":[', two tabs +
     * '2', tab + ']', '}'.
     */
    private fun logJson(jsonStr: String?) {
        if (jsonStr.isNullOrEmpty()) {
            Log.d(TAG, "---empty---\n")
            return
        }
        val sb = StringBuilder()
        var last = ' '
        var level = 0
        var i = 0
        val n = jsonStr.length
        while (i < n) {
            val c = jsonStr[i]
            if (c == '{' || c == '[') {
                sb.append(c)
                //换行
                log(sb)
                //缩进加一行
                addIndentBlank(sb, ++level)
            } else if (c == ',') {
                sb.append(c)
                // A comma right after a backslash stays on the current line.
                if (last != '\\') {
                    //换行
                    log(sb)
                    //缩进一行
                    addIndentBlank(sb, level)
                }
            } else if (c == '}' || c == ']') {
                //换行
                log(sb)
                //缩进减一行
                addIndentBlank(sb, --level)
                // The closing bracket is appended after the outdent, so it starts the new line one
                // level shallower.
                sb.append(c)
            } else {
                sb.append(c)
            }
            last = c
            i++
        }
        //换行打印
        log(sb)
    }

    private fun addIndentBlank(sb: StringBuilder, indent: Int) {
        var i = 0
        while (i < indent) {
            sb.append('\t')
            i++
        }
    }

    private fun log(sb: StringBuilder) {
        if (sb.isEmpty()) {
            return
        }
        Log.d(TAG, sb.toString())
        sb.setLength(0)
    }
}
