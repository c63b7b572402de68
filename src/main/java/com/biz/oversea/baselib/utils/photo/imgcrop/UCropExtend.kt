package com.biz.oversea.baselib.utils.photo.imgcrop

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import java.io.File

/**
 * Hands a picked image to the system's crop screen as a square crop; nothing happens without a
 * path or a crop screen.
 */
class UCropExtend {
    fun extend(activity: Activity, path: String?) {
        if (path.isNullOrEmpty()) return
        val intent = Intent("com.android.camera.action.CROP")
            .setDataAndType(Uri.fromFile(File(path)), "image/*")
            .putExtra("crop", "true")
            .putExtra("aspectX", 1)
            .putExtra("aspectY", 1)
        try {
            activity.startActivityForResult(intent, REQUEST_CROP)
        } catch (e: ActivityNotFoundException) {
        }
    }

    companion object {
        const val REQUEST_CROP = 69
    }
}
