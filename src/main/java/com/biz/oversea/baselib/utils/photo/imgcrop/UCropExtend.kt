package com.biz.oversea.baselib.utils.photo.imgcrop

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands a picked image to the system's crop screen as a square crop; nothing happens without a
 * path or a crop screen.
 */
class UCropExtend {
    fun extend(activity: Activity, path: String?) {
        if (path.isNullOrEmpty()) return
        val intent = Intent("com.android.camera.action.CROP")
            .setDataAndType(FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(path)), "image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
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
