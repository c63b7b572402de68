package com.biz.oversea.baselib.utils.photo

import com.luck.picture.lib.engine.ImageEngine

/**
 * The picker's image engine; the app loads its pictures through Glide.
 */
class GlideEngine private constructor() : ImageEngine {
    companion object {
        private val instance by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }
}
