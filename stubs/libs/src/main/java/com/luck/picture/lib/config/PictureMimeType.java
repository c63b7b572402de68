// Stand-in for PictureSelector's com.luck.picture.lib.config.PictureMimeType (library not served
// here).
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    /** True for an image MIME type such as "image/jpeg". */
    public static boolean isHasImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }
}
