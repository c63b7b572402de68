// Stand-in for PictureSelector's com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
// (library not served here).
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    /** Reports the result path produced for the source identified by {@code srcPath}. */
    void onCallback(String srcPath, String resultPath);
}
