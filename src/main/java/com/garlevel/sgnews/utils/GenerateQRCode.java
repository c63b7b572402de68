/*
 * Renders a string as a QR code bitmap of the requested width and height, with black modules on
 * white.
 */
package com.garlevel.sgnews.utils;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class GenerateQRCode {
    private static final String TAG = "GenerateQRCode";


    /**
     * Uses error correction level M and UTF-8 so non-ASCII text is encoded; returns null if
     * encoding fails.
     */
    public static Bitmap generate(String s, int widthAndHeight, int widthAndHeight1) {
        try {
            QRCodeWriter writer = new QRCodeWriter();


            ErrorCorrectionLevel level = ErrorCorrectionLevel.M;//L、M、H、Q
            Map<EncodeHintType, Object> tempHashtable = new EnumMap<>(EncodeHintType.class);
            tempHashtable.put(EncodeHintType.ERROR_CORRECTION, level);
            tempHashtable.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix bytemarix =writer.encode(s, BarcodeFormat.QR_CODE,widthAndHeight,widthAndHeight1,tempHashtable);//参数顺序分别为：编码内容，编码类型，生成图片宽度，生成图片高度，设置参数
            // Pixels are row-major: row i, column j maps to i * width + j, so in a 200 x 200 code
            // the pixel at x 3, y 2 is index 403.
            int[] pixels = new int[widthAndHeight * widthAndHeight1];
            for (int i = 0; i < widthAndHeight1; i++) {
                for (int j = 0; j < widthAndHeight; j++) {
                    // BitMatrix.get takes x then y, which is why column j comes first.
                    if (bytemarix.get(j, i)) {
                        pixels[i * widthAndHeight + j] = 0xff000000;
                    } else {
                        pixels[i * widthAndHeight + j] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight1,Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight,widthAndHeight1);
            return bitmap;
        } catch (WriterException e) {
            Log.e(TAG, "Failed to generate QR code:", e);
        }

        return null;
    }
}
