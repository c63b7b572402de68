package com.biz.oversea.baselib.utils.photo

import android.content.Context
import android.net.Uri
import com.biz.oversea.baselib.utils.BitmapUtils
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener

/**
 * Shrinks each picked image of 200 KB or more into the image cache (BitmapUtils.compressImage);
 * a smaller one is kept as it is. A failure reports a null path for that image.
 */
class ImageFileCompressEngine : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
        for (uri in source) {
            val path = if (uri.scheme == null || uri.scheme == "file") uri.path else uri.toString()
            val compressed = try {
                BitmapUtils.compressImage(path, BitmapUtils.MIN_SIZE_INLINE_PICTURE).absolutePath
            } catch (e: Exception) {
                null
            }
            call.onCallback(uri.toString(), compressed)
        }
    }
}
