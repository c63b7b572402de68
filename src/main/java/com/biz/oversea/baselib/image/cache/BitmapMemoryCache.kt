/*
 * Keeps decoded bitmaps in an LruCache keyed by string, with capacity counted in bytes because
 * sizeOf reports each bitmap's byte size. Bitmaps evicted to stay under capacity, or by clear,
 * clearAll or trimToSize, go to BitmapUtils.clear; entries dropped by remove or replaced by put do
 * not.
 */
package com.biz.oversea.baselib.image.cache

import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.util.LruCache
import com.biz.oversea.baselib.log.LogUtils
import com.biz.oversea.baselib.utils.BitmapUtils

class BitmapMemoryCache {
    var memCache: LruCache<String, Bitmap>? = null
    var maxSize = 0

    constructor() {
        // A 256 MB max heap gives 268435456 / 16 = 16777216 bytes of cache.
        maxSize = Runtime.getRuntime().maxMemory().toInt() / 16//设置为应用内存的1/16
        init()
    }

    constructor(maxSize: Int) {
        this.maxSize = maxSize
        init()
    }

    private fun init() {
        memCache = object : LruCache<String, Bitmap>(maxSize) {
            override fun sizeOf(key: String?, value: Bitmap): Int {
                return getBitmapByteSize(value)
            }

            override fun entryRemoved(evicted: Boolean, key: String?, oldValue: Bitmap?, newValue: Bitmap?) {
                LogUtils.i("BitmapMemoryCache", "evicted = $evicted +;key=$key")
                if (evicted) {
                    try {
                        if (BitmapUtils.canUse(oldValue)) {
                            BitmapUtils.clear(oldValue)
                        }
                    } catch (e: Exception) {
                        LogUtils.e(e)
                    }
                }
            }
        }
    }

    fun put(key: String?, bitmap: Bitmap?): Boolean {
        if (TextUtils.isEmpty(key))
            return false
        // A null or recycled bitmap deletes any entry already stored under the key, so a stale
        // bitmap is not returned later.
        if (bitmap == null || bitmap.isRecycled) {
            remove(key)
            return false
        }
        memCache!!.put(key!!, bitmap)
        return true
    }

    fun get(key: String?): Bitmap? {
        return if (key == null) {
            null
        } else memCache!![key]

    }

    fun remove(key: String?): Bitmap? {
        return if (key == null) {
            null
        } else memCache!!.remove(key)

    }

    fun trimToSize(size: Int) {
        memCache?.resize(size)
    }

    fun clearAll() {
        memCache?.evictAll()
        System.gc()
    }

    fun clear() {
        memCache?.evictAll()
    }

    /**
     * The pre-KitKat branch gives a 100x100 ARGB_8888 bitmap 400 * 100 = 40000 bytes;
     * allocationByteCount can be larger when the buffer was reused for a smaller image.
     */
    fun getBitmapByteSize(bmp: Bitmap): Int {
        val bmpSize: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bmpSize = bmp.allocationByteCount
        } else {
            bmpSize = bmp.rowBytes * bmp.height
        }
        return bmpSize
    }

}
