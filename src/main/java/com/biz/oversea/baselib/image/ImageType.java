/*
 * Holds the drawable image type constant that buildConfig puts into the configuration.
 */
package com.biz.oversea.baselib.image;

public interface ImageType {
    public static final int IMAGE_TYPE_DRAWABLE = Integer.MIN_VALUE;
}
