/*
 * Crops a bitmap to a target height-to-width ratio without scaling, either centred or from the
 * top-left corner. On any exception the input bitmap is returned unchanged.
 */
package com.garlevel.sgnews.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapTools {
    //裁切成想要的比例
    public static Bitmap cutBitmap(Bitmap bitmap, float HWRate) {
        int dstWidth;
        int dstHeight;
        try {
            int originalWidth  = bitmap.getWidth();
            int originalHeight = bitmap.getHeight();

            // A taller image keeps its full width and loses height; otherwise it keeps its full
            // height and loses width. For 1000x800 and HWRate 0.5, 0.8 > 0.5 gives 1000x500; for
            // 1000x400, 0.4 is not above 0.5, which gives 800x400.
            if (originalHeight * 1.0f / originalWidth > HWRate) {//以宽为准进行缩放
                dstWidth  = originalWidth;
                dstHeight = (int)(dstWidth * HWRate);
            } else {//以高为准进行缩放
                dstHeight = originalHeight;
                dstWidth  = (int)(dstHeight / HWRate);
            }

            int width  = bitmap.getWidth();
            int height = bitmap.getHeight();

            // Taking half the excess from each side centres the crop: 1000x800 cut to 1000x500
            // starts at row 150.
            int cutWidth  = (width  - dstWidth)  / 2;//水平方向裁切像素
            int cutHeight = (height - dstHeight) / 2;//垂直方向裁切像素
            int cutWidthStart  = cutWidth;//水平方向裁切起始
            int cutHeightStart = cutHeight;//垂直方向裁切起始

            Matrix matrix = new Matrix();
            // Identity scale, so the output keeps the source pixel size.
            matrix.postScale(1f, 1f);//缩放
            bitmap = Bitmap.createBitmap(bitmap, cutWidthStart, cutHeightStart, dstWidth, dstHeight, matrix, true);
        } catch (Exception e) {}

        return bitmap;
    }
    //从左上角裁切成想要的比例
    public static Bitmap cutleaderBitmap(Bitmap bitmap, float HWRate) {
        int dstWidth;
        int dstHeight;
        try {
            int originalWidth  = bitmap.getWidth();
            int originalHeight = bitmap.getHeight();

            if (originalHeight * 1.0f / originalWidth > HWRate) {//以宽为准进行缩放
                dstWidth  = originalWidth;
                dstHeight = (int)(dstWidth * HWRate);
            } else {//以高为准进行缩放
                dstHeight = originalHeight;
                dstWidth  = (int)(dstHeight / HWRate);
            }

            int width  = bitmap.getWidth();
            int height = bitmap.getHeight();

            int cutWidth  = (width  - dstWidth)  / 2;//水平方向裁切像素
            int cutHeight = (height - dstHeight) / 2;//垂直方向裁切像素
            int cutWidthStart  = cutWidth;//水平方向裁切起始
            int cutHeightStart = cutHeight;//垂直方向裁切起始

            Matrix matrix = new Matrix();
            matrix.postScale(1f, 1f);//缩放
            // Starts at 0,0, so the excess is cut from the right or bottom only.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, dstWidth, dstHeight, matrix, true);
        } catch (Exception e) {}

        return bitmap;
    }
}
