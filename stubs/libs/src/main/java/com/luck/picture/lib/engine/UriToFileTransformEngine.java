// Stand-in for PictureSelector's com.luck.picture.lib.engine.UriToFileTransformEngine (library not
// served here). The stand-in picker only returns files that already lie in the app's own folder,
// so it does not need to call this engine.
package com.luck.picture.lib.engine;

import android.content.Context;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

public interface UriToFileTransformEngine {
    /** Copies {@code srcPath} into the app's sandbox and reports (srcPath, sandboxPath). */
    void onUriToFileAsyncTransform(Context context, String srcPath, String mimeType,
            OnKeyValueResultCallbackListener call);
}
