// Stand-in for PictureSelector's com.luck.picture.lib.engine.CompressFileEngine (library not
// served here).
package com.luck.picture.lib.engine;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

public interface CompressFileEngine {
    /**
     * Compresses each picked image in {@code source} and reports, once per item, through
     * {@code call.onCallback(source.toString(), compressedPath)}; a null compressedPath means the
     * item could not be compressed. May call back on any thread.
     */
    void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call);
}
