// Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia (library not served here):
// one picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final long size;
    private final String mimeType;
    private String compressPath;

    public LocalMedia(String path, long size, String mimeType) {
        this.path = path;
        this.size = size;
        this.mimeType = mimeType;
    }

    /** Absolute path of the picked file. */
    public String getPath() {
        return path;
    }

    /** File size in bytes. */
    public long getSize() {
        return size;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** Path the compress engine produced, or null when no engine ran or it gave none. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
