// Stand-in for PictureSelector's com.luck.picture.lib.basic.PictureSelector (library not served
// here). See PictureSelectionModel for what the stand-in picker does.
package com.luck.picture.lib.basic;

import android.app.Activity;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Starts a selection of {@code chooseMode} (SelectMimeType.ofAll()/ofImage()). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode);
    }
}
