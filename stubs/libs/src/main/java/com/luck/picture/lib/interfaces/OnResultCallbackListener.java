// Stand-in for PictureSelector's com.luck.picture.lib.interfaces.OnResultCallbackListener
// (library not served here).
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    /** The picked items; never empty. */
    void onResult(ArrayList<T> result);

    /** Nothing was picked. */
    void onCancel();
}
