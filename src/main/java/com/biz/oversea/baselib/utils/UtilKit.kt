/*
 * Holds an application-wide Context; reading it before assignment throws.
 */
package com.biz.oversea.baselib.utils

import android.content.Context

class UtilKit {
    companion object {

        @JvmStatic
        lateinit var context: Context
            public set
            public get

    }
}
