// Stand-in for PictureSelector's com.luck.picture.lib.config.SelectMimeType (library not served
// here): which kinds of media the stand-in picker offers.
package com.luck.picture.lib.config;

public final class SelectMimeType {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;

    private SelectMimeType() {
    }

    /** Images and videos. */
    public static int ofAll() {
        return TYPE_ALL;
    }

    /** Images only. */
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
