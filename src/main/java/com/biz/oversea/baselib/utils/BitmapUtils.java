/*
 * Static helpers that decode, resize, crop, rotate, round, mask, encode and save Android bitmaps.
 * Most decoders first run BitmapFactory with inJustDecodeBounds to learn the source size, derive
 * inSampleSize from a longest side or a target box, then decode for real. Several of them retry
 * after OutOfMemoryError with a doubled sample size. The transform methods share an ownership
 * rule: when their clean or cleanSrc flag is true they recycle the input once a different bitmap
 * has been produced, and revise chains scale, crop and round under that rule. A static Canvas,
 * Paint and two Rects serve only the synchronized thumbnail method, a weak reference caches one
 * mask bitmap, and the file helpers compress to JPEG, PNG or WEBP, insert MediaStore rows and
 * build image file names.
 */
package com.biz.oversea.baselib.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore.Images.ImageColumns;
import android.provider.MediaStore.Images.Media;
import android.system.ErrnoException;
import android.system.Os;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.biz.oversea.baselib.log.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BitmapUtils {

    /**
     * Shared drawing state reused by createBitmapThumbnail on each call; that method is static
     * synchronized and is the only user of these objects, so two calls never change them at the
     * same time.
     */
    private static final Paint sPaint = new Paint();
    private static final Rect sBounds = new Rect();
    private static final Rect sOldBounds = new Rect();
    /**
     * Retargeted with setBitmap on each thumbnail call, so it keeps pointing at the last thumbnail
     * drawn until the next call.
     */
    private static Canvas sCanvas = new Canvas();
    /**
     * Loops written as retry++ <= this value make at most 21 attempts, because the test sees 0
     * through 20 before each increment.
     */
    private static final int DEFAULT_DECODE_MEMORY_RETRY_COUNT = 20;
    /**
     * Weak cache for getMashBitmap; the bitmap can be garbage collected once no caller holds a
     * strong reference, after which the next call renders the drawable again.
     */
    private static WeakReference<Bitmap> mMashImage;

    /**
     * Default required width and height, in pixels, that canUseTheImageBySize applies when no
     * sizes are passed.
     */
    public static final int MIN_SIZE_INLINE_PICTURE = 200;
    /**
     * Default longest-side target for the sampled decoders; getBitmapOptions(String, int) also
     * falls back to it when maxSize is below 1.
     */
    private static final int MAX_SIZE = 400;
    private final static String TAG = "BitmapUtil";

    /**
     * Treats the array as packed 4-byte pixels and averages each byte position separately; bytes
     * past the last multiple of four are ignored. Fewer than four bytes gives pxcount 0, and the
     * integer division below then throws ArithmeticException.
     */
    public static int getAvgColor(byte[] imgdata) {
        int pxcount = imgdata.length / 4;
        long rv = 0;
        long gv = 0;
        long bv = 0;
        long av = 0;
        for (int i = 0; i < pxcount; i++) {
            rv += (imgdata[4 * i + 0] & 0xff);
            gv += (imgdata[4 * i + 1] & 0xff);
            bv += (imgdata[4 * i + 2] & 0xff);
            av += (imgdata[4 * i + 3] & 0xff);
        }
        // Long sums keep a large image from overflowing before this division; each average ends in
        // 0 to 255, so the int casts below lose nothing.
        rv = rv / pxcount;
        gv = gv / pxcount;
        bv = bv / pxcount;
        av = av / pxcount;

        int av1 = (int) av;
        int rv1 = (int) rv;
        int gv1 = (int) gv;
        int bv1 = (int) bv;

        // The fourth byte's average lands in bits 0-7, the first in 8-15, the second in 16-23 and
        // the third in 24-31. Example: every pixel 10, 20, 30, 255 gives 0x1E140AFF.
        return ((av1 << 0) & 0X000000ff) | ((rv1 << 8) & 0X0000ff00) | ((gv1 << 16) & 0X00ff0000) | ((bv1 << 24) & 0Xff000000);
    }

    /**
     * Reads every pixel as an ARGB int through getPixels and averages alpha, red, green and blue
     * separately; w * h ints are allocated at once, so memory use grows with the full pixel count.
     */
    public static int getAvgColor(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int total = w * h;
        int[] pixels = new int[total];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        long rv = 0;
        long gv = 0;
        long bv = 0;
        long av = 0;

        for (int i = 0; i < total; i++) {
            // Masking and then using the unsigned shift >>> keeps the alpha byte in 0 to 255; a
            // signed >> on an opaque pixel would sign-extend to a negative value.
            av += (pixels[i] & 0xff000000) >>> 24;
            rv += (pixels[i] & 0x00ff0000) >>> 16;
            gv += (pixels[i] & 0x0000ff00) >>> 8;
            bv += (pixels[i] & 0x000000ff);
        }
        rv = rv / total;
        gv = gv / total;
        bv = bv / total;
        av = av / total;

        int av1 = (int) av;
        int rv1 = (int) rv;
        int gv1 = (int) gv;
        int bv1 = (int) bv;

        LogUtils.v(TAG, "r:" + rv1 + " g:" + gv1 + " b:" + bv1 + " a:" + av1);

        // Same packing as the byte-array overload: alpha in the low byte, then red, green and blue
        // upward. Example: an all opaque pure red bitmap (0xFFFF0000) averages to a=255, r=255,
        // g=0, b=0 and returns 0x0000FFFF.
        return ((av1 << 0) & 0X000000ff) | ((rv1 << 8) & 0X0000ff00) | ((gv1 << 16) & 0X00ff0000) | ((bv1 << 24) & 0Xff000000);
    }

    /**
     * Scales uniformly so the longer side becomes w; a smaller image is enlarged. Example:
     * 1200x800 with w=600 gives scale 0.5 and a 600x400 result; a square image takes the height
     * branch with the same ratio.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int w) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidht = width > height ? w / (float) width : w / (float) height;

        // 计算缩放比例
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidht, scaleWidht);

        // The source is not recycled here; the caller still owns it.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Encodes to JPEG at quality 100, then steps down through 80, 40, 20, 10 and 5 while the byte
     * count exceeds maxSize, each time re-encoding the original bitmap. Example: maxSize 50000
     * with 120000 bytes at 100, 70000 at 80 and 40000 at 40 returns the quality-40 bytes. If
     * quality 5 is still too big, the default branch returns those bytes anyway, so the result can
     * exceed maxSize.
     */
    public static byte[] createSizeThumbnail(Bitmap bitmap, int maxSize) {
        if (bitmap == null || bitmap.isRecycled() || maxSize == 0) {
            return null;
        }

        byte[] array = bitmap2Bytes(bitmap, 100);
        int quality = 0;

        // maxSize is compared with the encoded byte count, not with pixel dimensions.
        while (array.length > maxSize) {

            BitmapFactory.Options tempOptions = new BitmapFactory.Options();

            switch (quality) {
            case 0:
                array = bitmap2Bytes(bitmap, 80);
                tempOptions.inPreferredConfig = Config.RGB_565;
                break;
            case 1:
                array = bitmap2Bytes(bitmap, 40);
                tempOptions.inPreferredConfig = Config.RGB_565;
                break;
            case 2:
                array = bitmap2Bytes(bitmap, 20);
                tempOptions.inPreferredConfig = Config.RGB_565;
                break;
            case 3:
                array = bitmap2Bytes(bitmap, 10);
                tempOptions.inPreferredConfig = Config.RGB_565;
                break;
            case 4:
                array = bitmap2Bytes(bitmap, 5);
                tempOptions.inPreferredConfig = Config.RGB_565;
                break;
            // Reached after the quality-5 attempt; returning here ends the loop that would
            // otherwise keep going while the array is still larger than maxSize.
            default:
                return array;
            }
            quality++;
        }
        return array;
    }

    /**
     * Draws the source onto a width by height canvas. A source no larger than the target on both
     * sides is stretched to fill it without keeping its aspect ratio; a larger one has its longer
     * side matched to the corresponding target side and is centred. OutOfMemoryError gives null,
     * while other failures and null, recycled or nonpositive-size input give the source back.
     */
    public static synchronized Bitmap createBitmapThumbnail(Bitmap bitmap, final int width, final int height) {
        if (bitmap != null && !bitmap.isRecycled()) {
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();
            if ((width <= 0) || (height <= 0)) {
                return bitmap;
            }

            // Both target sides are at least the source's: an exact match returns the source
            // unchanged, otherwise the inner branch stretches it to the full target.
            if (width >= bw && height >= bh) {
                if (bw < width || bh < height) {
                    // 小图直接拉伸到目标尺寸
                    try {
                        Bitmap thumb = Bitmap.createBitmap(width, height, Config.ARGB_8888);
                        sCanvas.setBitmap(thumb);

                        sPaint.setDither(false);
                        sPaint.setFilterBitmap(true);
                        sBounds.set(0, 0, width, height);
                        sOldBounds.set(0, 0, bw, bh);
                        sCanvas.drawBitmap(bitmap, sOldBounds, sBounds, sPaint);
                        return thumb;
                    } catch (OutOfMemoryError e) {
                        return null;
                    } catch (Throwable e) {
                        e.printStackTrace();
                        return bitmap;
                    }
                }
                return bitmap;
            }

            // Source aspect ratio as width over height. Example: 800x400 into 200x200 gives ratio
            // 2.0, so w=200 and h=100.
            float initialWidth = (float) bw / bh;
            int w, h;
            if (bw > bh) {
                w = width;
                h = (int) (w / initialWidth);
            } else if (bh > bw) {
                h = height;
                w = (int) (h * initialWidth);
            } else {
                w = width;
                h = height;
            }

            // The source config is kept only when the scaled image fills the whole canvas;
            // otherwise ARGB_8888 is used, whose fresh pixels start transparent, so uncovered
            // bands stay clear. In the 800x400 example h=100 differs from 200, so ARGB_8888 is
            // chosen.
            Config newConfig = (w == width && h == height) ? bitmap.getConfig() : null;
            Config config = newConfig != null ? newConfig : Config.ARGB_8888;

            Bitmap thumb = null;

            try {

                thumb = Bitmap.createBitmap(width, height, config);
                sCanvas.setBitmap(thumb);

                sPaint.setDither(false);
                sPaint.setFilterBitmap(true);
                // 居中绘制
                int left = (width - w) / 2;
                int top = (height - h) / 2;
                // Centres the drawn image: in the 800x400 example left=(200-200)/2=0 and
                // top=(200-100)/2=50, so the source lands in (0,50)-(200,150).
                sBounds.set(left, top, left + w, top + h);
                sOldBounds.set(0, 0, bw, bh);
                sCanvas.drawBitmap(bitmap, sOldBounds, sBounds, sPaint);
            } catch (OutOfMemoryError e) {
                return null;
            } catch (Throwable e) {
                e.printStackTrace();
                return bitmap;
            }

            return thumb;
        }
        return bitmap;
    }

    /**
     * Always JPEG, so any alpha in the bitmap is lost; quality runs from 0 to 100.
     */
    public static byte[] bitmap2Bytes(final Bitmap bitmap, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(CompressFormat.JPEG, quality, baos);
        return baos.toByteArray();
    }

    /**
     * JPEG convenience; clean true recycles the bitmap after a successful write.
     */
    public static String writeToFile(Bitmap bitmap, String filePath, int quality, boolean clean) {
        return writeToFile(bitmap, filePath, quality, CompressFormat.JPEG, clean);
    }

    public static String writeToWebPFile(Bitmap bitmap, String filePath) {
        return writeToFile(bitmap, filePath, 75, CompressFormat.WEBP, false);
    }

    public static String writeToPngFile(Bitmap bitmap, String filePath) {
        return writeToFile(bitmap, filePath, 100, CompressFormat.PNG, false);
    }

    /**
     * Returns filePath whenever no IOException is thrown, and null for a null or recycled bitmap
     * or an I/O failure. With clean true the bitmap is recycled only on that success path, because
     * the catch blocks return first.
     */
    public static String writeToFile(Bitmap bitmap, String filePath, int quality, CompressFormat format, boolean clean) {

        if (bitmap == null || bitmap.isRecycled()) {
            LogUtils.e(TAG, "bitmap == null || bitmap.isRecycled() , writeToFile error : " + filePath);
            return null;
        }

        try {
            // mkdirs also creates any missing parent directories along the path.
            File sdCardDir = new File(filePath);
            if (!sdCardDir.exists()) {
                sdCardDir.mkdirs();// 不存在文件；
            }

            // Any existing entry at the path is deleted so createNewFile can create an empty file;
            // if createNewFile returns false, the compress step is skipped.
            File pathFile = new File(filePath);
            if (pathFile.exists()) {
                pathFile.delete();// 删除已有文件；
            }

            // The stream is closed in the finally block even when compress or flush throws; such
            // an IOException reaches the outer catch and makes the method return null.
            if (pathFile.createNewFile()) {
                FileOutputStream fos = new FileOutputStream(pathFile);
                try {
                    bitmap.compress(format, quality, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // The recycle has to come after compress, which reads the pixels; the null and recycled
        // checks repeat the entry guard.
        if (clean && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return filePath;
    }

    public static String writeToFile(final Bitmap bitmap, String path, String filename) {
        return writeToFile(bitmap, path + filename);
    }

    /**
     * Writes JPEG at quality 100 and keeps the bitmap.
     */
    public static String writeToFile(final Bitmap bitmap, String filePath) {
        return writeToFile(bitmap, filePath, 100, false);
    }

    /**
     * Null-safe recycle with the same behaviour as clear.
     */
    public static void clean(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Returns the file itself when it is under targetSize kilobytes or cannot be decoded;
     * otherwise writes a smaller JPEG with the same name into AppDirUtils.getCatchImage() and
     * returns that file. Example: a 2000 KB file with targetSize 200 gives ratio sqrt(10), about
     * 3.16, and inSampleSize 4; the decode is then resized so its longer side is 600 and encoded
     * at quality 70.
     */
    public static File compressImage(String filePath, final int targetSize) throws IOException, FileNotFoundException {
        File file = new File(filePath);

        FileOutputStream fos = null;
        FileInputStream fis = null;

        int fileSize;

        try {
            fis = new FileInputStream(file);
            // For a local file, available() gives the remaining bytes, here the whole file;
            // dividing by 1024 truncates, so a 1500-byte file counts as 1 KB.
            fileSize = fis.available() / 1024;
            fis.close();
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            throw e;
        } finally {
            if (fis != null) {
                fis.close();
            }
        }

        BitmapFactory.Options options = new BitmapFactory.Options();

        // Sizes equal to targetSize go on to compression; only strictly smaller files are returned
        // untouched.
        if (fileSize < targetSize) {
            return file;
        }

        // A sample size of n divides each side by n and the pixel count by about n squared, so the
        // square root of the size ratio estimates the side divisor. The decoder rounds values that
        // are not powers of two down to a power of two.
        double ratio = Math.sqrt((double) fileSize / targetSize);
        options.inSampleSize = (int) Math.ceil(ratio);
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

        if (bitmap != null && fileSize >= targetSize) {
            // The size test is always true at this point because of the early return. The longer
            // side is then set to 600.
            bitmap = resizeBitmap(bitmap, 600);
        }

        if (bitmap == null || bitmap.isRecycled()) {
            return file;
        }

        // JPEG at quality 70 of the resized bitmap; an empty encoding falls back to the original
        // file.
        byte[] data = bitmap2Bytes(bitmap, 70);
        if (data.length <= 0) {
            return file;
        }

        // The output goes to a separate directory, so the source file is not overwritten; an
        // earlier output with the same name is deleted first.
        File targetFile = new File(AppDirUtils.getCatchImage(), file.getName());

        if (targetFile.exists()) {
            FileUtils.deleteAllFilesSafely(targetFile);
        }

        try {
            fos = new FileOutputStream(targetFile);
            fos.write(data);
            return targetFile;
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            throw e;
        } finally {
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * <p>
     * 跟新头像.圆角处理
     *
     * @param bmp 原图
     * @param px 为传入的圆角大小
     * @return
     */
    public static Bitmap convertToRoundedCorner(Bitmap bmp, float px) {
        // The output is ARGB_8888 so the cut corners can be transparent; px is the corner radius
        // in pixels on both axes.
        Bitmap output = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, px, px, paint);
        // SRC_IN keeps the source pixels only where the rounded rectangle was drawn; the
        // 0xff424242 colour only provides an opaque mask and does not appear in the result.
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        canvas.drawBitmap(bmp, rect, rect, paint);
        return output;
    }

    /**
     * 对位图进行缩放 缩放和旋转 ， max长边 ， rotation 旋转角度 ； rotation 图像旋转的角度, 0代表没有旋转， 90
     * 代表顺时针旋转90度，180 顺时针转180度，270 顺时针转270度
     */
    public static Bitmap scaleAndRotate(Bitmap bm, float max, int rotation) {

        // Null or recycled input is returned as is, so callers must check the result before use.
        if (bm == null || bm.isRecycled()) {
            return bm;
        }

        float fWidht = (float) bm.getWidth();
        float fHeight = (float) bm.getHeight();
        float scaleW = max / fWidht;
        float scaleH = max / fHeight;

        // 缩放
        Matrix matrix = new Matrix();
        // The smaller of the two ratios makes the longer side equal max, and a smaller image is
        // enlarged. Example: 1000x500 with max 500 gives scale 0.5 and 500x250, which a rotation
        // of 90 turns into 250x500.
        float scale = Math.min(scaleW, scaleH);
        matrix.setScale(scale, scale);

        // 旋转
        Matrix rotationMatrix = new Matrix();
        rotationMatrix.setRotate(rotation);

        // 合并缩放和旋转的操作
        matrix.postConcat(rotationMatrix);
        try {
            // Bitmap.createBitmap computes the bounds of the transformed rectangle, so a rotated
            // result starts at (0,0) instead of landing at negative coordinates. Exceptions give
            // null; OutOfMemoryError is an Error and is not caught here.
            return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Variant that can round each scaled side down to a multiple of 16, which makes the x and y
     * scales differ slightly.
     */
    public static Bitmap scaleAndRotate(Bitmap bm, float max, int rotation, boolean needMultiplesOf16) {

        if (bm == null || bm.isRecycled()) {
            return bm;
        }

        float scaleW;
        float scaleH;
        float scale = Math.min(max / bm.getWidth(), max / bm.getHeight());

        if (needMultiplesOf16) {
            // >> 4 << 4 clears the low four bits, rounding down to a multiple of 16. Example:
            // 1000x750 with max 500 gives scale 0.5; 500 stays 496 after rounding down and 375
            // becomes 368, so scaleW=0.496 and scaleH is about 0.4907.
            scaleW = ((int) (bm.getWidth() * scale) >> 4 << 4) / (float) bm.getWidth();
            scaleH = ((int) (bm.getHeight() * scale) >> 4 << 4) / (float) bm.getHeight();
            LogUtils.v(TAG, "bitmap w:" + bm.getWidth() + " h: " + bm.getHeight() + " scale: " + scale + "   xScale:" + scaleW + " yScale:  " + scaleH);
            scale = scaleW;
        } else {
            scaleH = scale;
        }

        // 缩放
        Matrix matrix = new Matrix();
        // scale now holds the x factor and scaleH the y factor; without needMultiplesOf16 both
        // equal the uniform scale.
        matrix.setScale(scale, scaleH);

        // 旋转
        Matrix rotationMatrix = new Matrix();
        rotationMatrix.setRotate(rotation);

        // 合并缩放和旋转的操作
        matrix.postConcat(rotationMatrix);
        try {
            return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 切边。 fileName 图片地址 ， width 需要切的宽度 ， height 需要切的高度
     */
    public static Bitmap crop(String fileName, int width, int height) {
        // Decodes with sampling toward the default longest side MAX_SIZE, scales to cover width by
        // height and crops the centre, recycling the intermediates. A failed decode or scale
        // passes null along and yields null.
        final Bitmap bitmap = createBitmap(fileName);
        return crop(scale(bitmap, width, height, ScaleType.CENTER_CROP, true), width, height, true);
    }

    /**
     * 缩放切边。 bitmap 原图 ， width 需要切的宽度 ， height 需要切的高度 , clean
     */
    public static Bitmap scaleAndCrop(Bitmap bitmap, int width, int height, boolean clean) {
        LogUtils.d(TAG, "scaleAndCrop()...");
        Bitmap scaled = scale(bitmap, width, height, ScaleType.CENTER_CROP, clean);
        // The intermediate is recycled by crop when the caller asked for cleaning or when scale
        // produced a new bitmap; when scale returned the original and clean is false, the original
        // survives.
        return crop(scaled, width, height, clean || scaled != bitmap);
    }

    /**
     * 切边。 bitmap 原图 ， cropWidth 需要切的宽度 ， cropHeight 需要切的高度 , clean
     */
    public static Bitmap crop(Bitmap bitmap, int cropWidth, int cropHeight, boolean clean) {
        Bitmap result = null;

        LogUtils.d(TAG, "crop()...");

        if (bitmap != null && !bitmap.isRecycled()) {
            // 上下左右边宽
            int dx1 = Math.max(0, bitmap.getWidth() - cropWidth);
            // Half of the excess on each axis is trimmed from the left and top, centring the
            // window. Example: 500x300 cropped to 300x300 gives x1=100 and y1=0. A crop larger
            // than the bitmap makes createBitmap throw IllegalArgumentException, which is not
            // caught here, since only OutOfMemoryError is.
            int dy1 = Math.max(0, bitmap.getHeight() - cropHeight);
            int x1 = dx1 / 2;
            int y1 = dy1 / 2;

            try {
                result = Bitmap.createBitmap(bitmap, x1, y1, cropWidth, cropHeight);
            } catch (OutOfMemoryError e) {
                LogUtils.e("OutOfMemoryError", "OutOfMemoryError in crop() : " + e.getMessage());
            }

            // Bitmap.createBitmap can hand back the source itself when the window covers the whole
            // bitmap, so the identity check keeps that result from being recycled. After an
            // OutOfMemoryError, result is null and a clean source is recycled all the same.
            if (clean && bitmap != result) {
                clear(bitmap);
            }
        }

        return result;
    }

    /**
     * 按偏移裁掉四边并旋转，可选翻转； bitmap 原图 , clean
     */
    public static Bitmap crop(Bitmap bitmap, int offsetX, int offsetY, int rotation, boolean mFlipHorizontal, boolean clean) {
        Bitmap result = null;

        LogUtils.d(TAG, "crop()...cropX: " + offsetX + " cropY:" + offsetY + "  rotate:" + rotation);

        if (bitmap != null && !bitmap.isRecycled()) {
            // Trims offsetX from the left and right and offsetY from the top and bottom. Example:
            // 1000x800 with offsets 50 and 100 keeps the 900x600 region starting at (50,100),
            // which a rotation of 90 turns into 600x900.
            int cropWidth = bitmap.getWidth() - offsetX * 2;
            int cropHeight = bitmap.getHeight() - offsetY * 2;

            try {
                Matrix matrix = new Matrix();
                matrix.setRotate(rotation);

                // 先上下翻转再旋转
                if (mFlipHorizontal) {
                    Matrix mFlipMatrix = new Matrix();
                    // A y scale of -1 mirrors top and bottom; because the rotation is concatenated
                    // after it, the mirror is applied to the pixels before they are rotated.
                    mFlipMatrix.postScale(1, -1);
                    mFlipMatrix.postConcat(matrix);
                    matrix = mFlipMatrix;
                }

                // The filter flag smooths the transformed pixels; offsets larger than half a side
                // make the width or height nonpositive, and the resulting IllegalArgumentException
                // is not caught here.
                result = Bitmap.createBitmap(bitmap, offsetX, offsetY, cropWidth, cropHeight, matrix, true);
            } catch (OutOfMemoryError e) {
                LogUtils.e("OutOfMemoryError", "OutOfMemoryError in crop() : " + e.getMessage());
            }

            if (clean && bitmap != result) {
                clear(bitmap);
            }
        }

        return result;
    }

    /**
     * 等比缩放。 orig 原图 ， w，h 目标宽度和高度 ，clean
     */
    public static Bitmap scale(final Bitmap orig, float w, float h, ScaleType scaleType, boolean clean) {
        Bitmap result = null;

        float stretch;
        float fObjWidth;
        float fObjHeight;
        Matrix matrix;

        if (orig != null && !orig.isRecycled()) {

            float oWidth = orig.getWidth();
            float oHeight = orig.getHeight();

            fObjWidth = oWidth;
            fObjHeight = oHeight;

            float fWRatio = oWidth / oHeight; // croped_width / croped_height;
            float fHRatio = w / h; // square.ratio
            boolean isEqual;

            // fWRatio is the source aspect and fHRatio the target aspect. For CENTER_CROP, a
            // source wider than the target is fitted by height so it overflows horizontally,
            // otherwise by width; other scale types do the opposite and fit inside. Example:
            // 800x400 into 200x200 gives stretch 0.5 and 400x200 for CENTER_CROP, and 0.25 and
            // 200x100 for CENTER_INSIDE.
            if (scaleType == ScaleType.CENTER_CROP) {
                isEqual = fWRatio > fHRatio;
            } else {
                isEqual = fWRatio < fHRatio;
            }

            if (isEqual) {
                stretch = h / fObjHeight;
            } else {
                stretch = w / fObjWidth;
            }
            LogUtils.v(TAG, "danny scale: " + stretch + " sourceWidth: " + fObjWidth + " sourceHeight: " + fObjHeight + " tarW: " + w + " tarH: " + h);
            // A stretch of exactly 1 returns the original with no copy and ignores clean, so
            // callers must compare identities before recycling.
            if (stretch == 1) {
                result = orig;
            } else {

                matrix = new Matrix();
                matrix.setScale(stretch, stretch);

                try {
                    result = Bitmap.createBitmap(orig, 0, 0, orig.getWidth(), orig.getHeight(), matrix, true);

                    LogUtils.d(TAG, "danny _scaled: width : " + result.getWidth() + "scaled: height : " + result.getHeight());

                } catch (IllegalArgumentException e) {
                    LogUtils.e("IllegalArgumentException", "IllegalArgumentException in scale(): " + e.getMessage());
                } catch (OutOfMemoryError e) {
                    LogUtils.e("OutOfMemoryError", "OutOfMemoryError in scale(): " + e.getMessage());
                }

                // If createBitmap failed, result is null and a clean original is recycled all the
                // same.
                if (clean && orig != result) {
                    clear(orig);
                }
            }
        }

        return result;
    }

    /**
     * 对 bitmap 进行旋转,不改变bitmap的比例
     */
    public static Bitmap rotate(final Bitmap orig, int degrees, boolean clean) {
        Bitmap result = null;
        if (orig != null && !orig.isRecycled()) {
            Matrix matrix = new Matrix();
            // Keeps the pixel aspect ratio; 90 or 270 degrees swap width and height, and other
            // angles enlarge the bounds to hold the rotated corners.
            matrix.setRotate(degrees);

            try {
                result = Bitmap.createBitmap(orig, 0, 0, orig.getWidth(), orig.getHeight(), matrix,
                        true);

                LogUtils.d(TAG, "danny _rotate: width : " + result.getWidth() + " height : " + result.getHeight());

            } catch (IllegalArgumentException e) {
                LogUtils.e("IllegalArgumentException", "IllegalArgumentException in scale(): " + e.getMessage());
            } catch (OutOfMemoryError e) {
                LogUtils.e("OutOfMemoryError", "OutOfMemoryError in scale(): " + e.getMessage());
            }

            // As in scale, a failed rotation returns null while a clean original is still
            // recycled.
            if (clean && orig != result) {
                clear(orig);
            }
        }

        return result;
    }

    /**
     * Returns options ready for a real decode: the bounds pass fills outWidth and outHeight, and
     * inSampleSize is the longest side divided by the target. Example: 1600x1200 with maxSize 400
     * gives 1600/400=4; a 300-pixel image gives 0, which BitmapFactory treats as 1.
     */
    public static BitmapFactory.Options getBitmapOptions(String path, int maxSize) {
        int size;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options); // 此时decode出来的是空的。options参数已经被赋值了

        int initialSize = maxSize < 1 ? MAX_SIZE : maxSize;
        // 获取最大的边（长或宽）
        size = options.outWidth > options.outHeight ? options.outWidth : options.outHeight;
        // Integer division rounds down, so 1000 against 400 gives 2 and the decoded longest side
        // is 500, above the target. RGB_565 uses half the memory of ARGB_8888 and drops alpha.
        options.inSampleSize = size / initialSize;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Config.RGB_565;
        return options;
    }

    /**
     * Reads the header from the stream, consuming bytes, so the stream must be rewound before the
     * real decode, as createBitmap(InputStream) does for file streams. maxSize must be positive
     * here, because no fallback guards the division.
     */
    public static BitmapFactory.Options getBitmapOptions(InputStream inputStream, int maxSize) {
        int size;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options); // 此时decode出来的是空的。options参数已经被赋值了

        // 获取最大的边（长或宽）
        size = options.outWidth > options.outHeight ? options.outWidth : options.outHeight;
        options.inSampleSize = size / maxSize; // 获取缩放比例
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Config.RGB_565;
        return options;
    }

    /**
     * Same computation for a resource id; maxSize must be positive here as well.
     */
    public static BitmapFactory.Options getBitmapOptions(Resources res, int resourceId, int maxSize) {
        int size;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resourceId, options);

        // 获取最大的边（长或宽）
        size = options.outWidth > options.outHeight ? options.outWidth : options.outHeight;
        options.inSampleSize = size / maxSize; // 获取缩放比例
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Config.RGB_565;
        return options;
    }

    /**
     * Opens its own descriptor for the bounds pass and closes it right away, so the decode in
     * createBitmap(Context, Uri, int) works on a separate descriptor that starts at the beginning.
     * Null context or uri gives null.
     */
    public static BitmapFactory.Options getBitmapOptions(Context context, Uri uri, int maxSize) {

        if (null == context || null == uri) {
            return null;
        }

        int size;
        BitmapFactory.Options options = new BitmapFactory.Options();
        FileDescriptor fd = getFileDescriptor(context, uri);
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fd, null, options);
        closeDescriptor(fd);

        // 获取最大的边（长或宽）
        size = options.outWidth > options.outHeight ? options.outWidth : options.outHeight;

        options.inSampleSize = size / maxSize; // 获取缩放比例
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Config.RGB_565;

        return options;
    }

    /**
     * Opens the uri for reading through the ContentResolver and returns a duplicated raw
     * descriptor, or null when the uri cannot be opened or duplication fails; a returned
     * descriptor is released with Os.close, as closeDescriptor does.
     */
    public static FileDescriptor getFileDescriptor(Context context, Uri uri) {
        FileDescriptor fd = null;

        if (null == context || null == uri) {
            return fd;
        }

        ParcelFileDescriptor pfd = null;

        try {
            ContentResolver cr = context.getContentResolver();
            pfd = cr.openFileDescriptor(uri, "r");
            // A duplicate is returned so it stays open after pfd is closed. The caller closes it.
            fd = Os.dup(pfd.getFileDescriptor());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (ErrnoException e) {
            e.printStackTrace();
        } finally {
            if (pfd != null) {
                try {
                    pfd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return fd;
    }

    /**
     * Closes a descriptor from getFileDescriptor; null is ignored and close errors are only
     * printed.
     */
    private static void closeDescriptor(FileDescriptor fd) {
        if (fd == null) {
            return;
        }
        try {
            Os.close(fd);
        } catch (ErrnoException e) {
            e.printStackTrace();
        }
    }

    /**
     * Current byte offset of a FileInputStream, read through its channel, or -1 for any other
     * stream type or on error; -1 tells createBitmap(InputStream) to skip the rewind.
     */
    private static long getStreamPosition(InputStream in) {
        if (in instanceof FileInputStream) {
            try {
                return ((FileInputStream) in).getChannel().position();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    // ============================ 创建bitmap ================================

    public static Bitmap createBitmap(String path) {
        // Longest side sampled toward MAX_SIZE, 400 pixels.
        return createBitmap(path, MAX_SIZE);
    }

    /**
     * An empty or null path gives null. Options come from one bounds pass; each OutOfMemoryError
     * doubles inSampleSize on the same options and retries, up to 21 attempts, so 2 becomes 4,
     * then 8. A file that cannot be decoded returns null without retrying.
     */
    public static Bitmap createBitmap(String path, int maxSize) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        Bitmap source = null;

        int retry = 0;
        BitmapFactory.Options options = getBitmapOptions(path, maxSize);

        while (retry++ <= DEFAULT_DECODE_MEMORY_RETRY_COUNT) {
            try {
                source = BitmapFactory.decodeFile(path, options);
                break;
            } catch (OutOfMemoryError e) {
                LogUtils.e("OutOfMemoryError", "OOM in createBitmap : " + e.getMessage());

                clean(source);
                source = null;
                options.inSampleSize = options.inSampleSize * 2;
            }
        }

        return source;
    }

    /**
     * Retries the same allocation after OutOfMemoryError without shrinking it, up to 21 attempts;
     * a nonpositive width or height returns null without trying.
     */
    public static Bitmap createBitmap(int width, int height, Config config) {
        Bitmap bitmap = null;

        int retry = 0;
        if (width > 0 && height > 0) {
            while (retry++ <= DEFAULT_DECODE_MEMORY_RETRY_COUNT) {
                try {
                    bitmap = Bitmap.createBitmap(width, height, config);
                    break;
                } catch (OutOfMemoryError e) {
                    LogUtils.e("OutOfMemoryError", "OOM in createBitmap : " + e.getMessage());

                    clean(bitmap);
                    bitmap = null;
                }
            }
        }

        return bitmap;
    }

    /**
     * Uses MAX_SIZE for sampling. The bounds pass reads from the stream, so a FileInputStream is
     * moved back to its start position through its channel; other stream types are not
     * repositioned. Unlike the path variant, the decode loop has no attempt limit and ends once
     * decodeStream returns, even with null, or throws something other than OutOfMemoryError.
     */
    public static Bitmap createBitmap(InputStream inputStream) {
        Bitmap bitmap = null;
        if (inputStream != null) {
            long start = getStreamPosition(inputStream);
            BitmapFactory.Options options = getBitmapOptions(inputStream, MAX_SIZE);
            if (start >= 0) {
                try {
                    ((FileInputStream) inputStream).getChannel().position(start);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            while (true) {
                try {
                    bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                    break;
                } catch (OutOfMemoryError e) {
                    LogUtils.e("OutOfMemoryError", "OOM in createBitmap : " + e.getMessage());

                    clean(bitmap);
                    bitmap = null;

                    options.inSampleSize = options.inSampleSize * 2;
                }
            }
        }
        return bitmap;
    }

    /**
     * opts must be non-null, because its inSampleSize is read and doubled in place on each
     * OutOfMemoryError, and the caller sees the changed value afterwards. The loop has no attempt
     * limit.
     */
    public static Bitmap createBitmap(InputStream is, Rect outPadding, BitmapFactory.Options opts) {
        Bitmap bitmap = null;
        if (is != null) {
            while (true) {
                try {
                    bitmap = BitmapFactory.decodeStream(is, outPadding, opts);
                    break;
                } catch (OutOfMemoryError e) {
                    LogUtils.e("OutOfMemoryError", "OOM in createBitmap : " + e.getMessage());

                    clean(bitmap);
                    bitmap = null;
                    opts.inSampleSize = opts.inSampleSize * 2;
                }
            }
        }
        return bitmap;
    }

    /**
     * Decodes a resource at its full pixel size: sample size 1 and equal source and target
     * densities turn off density scaling. A null context gives null, and so does an
     * OutOfMemoryError, which is logged without another attempt.
     */
    public static Bitmap createOriginalBitmap(Context context, int resId) {
        Bitmap bitmap = null;
        if (context == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options); // 此时decode出来的是空的。options参数已经被赋值了

        options.inSampleSize = 1;
        options.inDensity = options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Config.RGB_565;

        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
        } catch (OutOfMemoryError e) {
            LogUtils.e("OutOfMemoryError", "OOM in createBitmap : " + e.getMessage());
            options.inSampleSize = options.inSampleSize * 2;
        }
        return bitmap;
    }

    /**
     * Resource counterpart of createBitmap(String, int), with the MAX_SIZE target and the same up
     * to 21 attempts that double inSampleSize.
     */
    public static Bitmap createBitmap(Context context, int resId) {
        Bitmap bitmap = null;
        if (context == null) {
            return null;
        }

        int retry = 0;
        BitmapFactory.Options options = getBitmapOptions(context.getResources(), resId, MAX_SIZE);
        while (retry++ <= DEFAULT_DECODE_MEMORY_RETRY_COUNT) {
            try {
                bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
                break;
            } catch (OutOfMemoryError e) {
                LogUtils.e("OutOfMemoryError", "OOM in createBitmap : " + e.getMessage());

                clean(bitmap);
                bitmap = null;

                options.inSampleSize = options.inSampleSize * 2;
            }
        }
        return bitmap;
    }

    /**
     * Two descriptors are opened for the uri: one inside getBitmapOptions for the bounds and this
     * one for the decode, which is closed right after decoding.
     */
    public static Bitmap createBitmap(Context context, Uri uri, int maxSize) {
        Bitmap bitmap = null;
        if (context != null && uri != null) {
            FileDescriptor fd = getFileDescriptor(context, uri);
            BitmapFactory.Options options = getBitmapOptions(context, uri, maxSize);
            if (fd != null && options != null) {
                bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options);
                closeDescriptor(fd);

                // If the decoded bitmap is larger than the dimensions recorded in options, it is
                // rescaled to them and the larger copy recycled; when no new bitmap comes back,
                // the decoded one is kept.
                if (bitmap != null && (bitmap.getWidth() > options.outWidth || bitmap.getHeight() > options.outHeight)) {
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, options.outWidth, options.outHeight, true);
                    if (scaled != null && scaled != bitmap) {
                        clear(bitmap);
                    }

                    if (scaled != null) {
                        bitmap = scaled;
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * Six-argument form; cleanSrc defaults to true, so the source and intermediates are recycled
     * once they are replaced.
     */
    public static Bitmap revise(Bitmap orig, int nWidth, int nHeight, int rx, boolean clip, boolean scaled) {

        return revise(orig, nWidth, nHeight, rx, clip, scaled, true);
    }

    /**
     * Picks a pipeline from the flags: clip and scaled together, or a positive corner radius with
     * some positive target side, means scale to cover and then centre-crop; scaled alone fits the
     * image inside with CENTER_INSIDE; clip alone crops the centre; neither returns orig. A
     * positive rx then rounds the corners. Null or recycled orig gives null.
     */
    public static Bitmap revise(Bitmap orig, int nWidth, int nHeight, int rx, boolean clip, boolean scaled, boolean cleanSrc) {

        Bitmap result = null;
        if (orig != null && !orig.isRecycled()) {
            LogUtils.d(TAG, "revise to width : " + nWidth + " height : " + nHeight);
            // && binds tighter than ||, so this reads (clip && scaled) || (rx > 0 && (nWidth > 0
            // || nHeight > 0)). Example: clip false, scaled false, rx 8 and 100x100 still takes
            // the scale-and-crop path.
            if (clip && scaled || (rx > 0 && (nWidth > 0 || nHeight > 0))) {
                result = scaleAndCrop(orig, nWidth, nHeight, cleanSrc);
            } else if (scaled) {
                result = scale(orig, nWidth, nHeight, ScaleType.CENTER_INSIDE, cleanSrc);
            } else if (clip) {
                result = crop(orig, nWidth, nHeight, cleanSrc);
            } else {
                result = orig;
            }

            // round copies the top-left nWidth by nHeight region of result without scaling, so
            // result should already have that size; a null result from an earlier step passes
            // through round as null.
            if (rx > 0) {
                result = round(result, nWidth, nHeight, rx, cleanSrc);
            }

            return result;
        } else {
            return null;
        }
    }

    /**
     * 圆角处理
     *
     * @param orig 原图
     * @param rx 圆角半径
     * @return
     */
    public static Bitmap round(Bitmap orig, int nWidth, int nHeight, int rx, boolean clean) {
        // Returns orig unchanged when a size is 0, rx is not positive or orig is null;
        // OutOfMemoryError on the target allocation gives null and leaves orig unrecycled.
        Bitmap result = orig;

        if (nWidth == 0 || nHeight == 0 || rx <= 0 || orig == null) {
            return result;
        }

        try {
            // The target keeps an alpha channel so the corners stay transparent.
            result = Bitmap.createBitmap(nWidth, nHeight, Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            LogUtils.e("OutOfMemoryError", "OutOfMemoryError in ImageUtils.round(): " + e.getMessage());
            result = null;
        }

        if (result == null) {
            return null;
        }

        Canvas canvas = new Canvas(result);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, nWidth, nHeight);
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);

        canvas.drawRoundRect(rectF, rx, rx, paint);
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        // Source and destination rects are the same, so pixels of orig inside
        // (0,0)-(nWidth,nHeight) are copied one to one, and SRC_IN keeps them only inside the
        // rounded rectangle.
        canvas.drawBitmap(orig, rect, rect, paint);

        // Recycling has to follow drawBitmap, which still reads the pixels of orig.
        if (clean) {
            clear(orig);
        }

        return result;
    }

    /**
     * The path is resolved under the app's files directory, and the larger target side is used as
     * the longest side for the decode.
     */
    public static Bitmap revise(String path, Context context, int nWidth, int nHeight, int rx, boolean clip, boolean scaled) {
        Bitmap orig = createBitmap(context, path, Math.max(nWidth, nHeight));

        return revise(orig, nWidth, nHeight, rx, clip, scaled);
    }

    /**
     * Treats path as a filesystem path and samples the decode toward the larger of the two target
     * sides before revising with cleanSrc true.
     */
    public static Bitmap revise(String path, int nWidth, int nHeight, int rx, boolean clip, boolean scaled) {
        Bitmap orig = createBitmap(path, Math.max(nWidth, nHeight));
        LogUtils.d("ImageManager", "revise  bitmap : " + orig + " width : " + nWidth + " height : " + nHeight);
        if (orig == null || orig.isRecycled()) {
            return null;
        }
        return revise(orig, nWidth, nHeight, rx, clip, scaled);
    }

    /**
     * 刷新imageView的图片，防止bitmap过多占用内存； 必须要图片tag区域
     *
     * @param imageView
     * @param imgTagId
     * @param newBmp
     * @param defaultBmp
     */
    public static void refresh(ImageView imageView, int imgTagId, Bitmap newBmp, Bitmap defaultBmp) {

        if (imageView == null) {
            return;
        }

        // The bitmap shown by the view is also kept in its tag under imgTagId, which setTag(int,
        // Object) requires to be an id resource. The tagged bitmap is recycled when a different
        // one arrives, so any bitmap passed here becomes owned by the view and must not be used
        // elsewhere after it is replaced.
        Bitmap oldBmp = (Bitmap) imageView.getTag(imgTagId);

        if (oldBmp != newBmp) {
            clear(oldBmp);
        }

        imageView.setImageBitmap((newBmp == null || newBmp.isRecycled()) ? defaultBmp : newBmp);
        // newBmp is tagged even when it is null or recycled and the default is on screen, so
        // defaultBmp is never tagged and never recycled by this method.
        imageView.setTag(imgTagId, newBmp);
    }

    /**
     * 刷新imageView的图片，防止bitmap过多占用内存；必须要图片tag区域
     *
     * @param imageView
     * @param imgTagId
     * @param newBmp
     * @param defaultResId
     */
    public static int refresh(ImageView imageView, int imgTagId, Bitmap newBmp, int defaultResId) {

        int hash = 0;

        if (imageView == null) {
            return hash;
        }

        Bitmap oldBmp = (Bitmap) imageView.getTag(imgTagId);

        // The returned value is the hashCode of the bitmap recycled here, or 0 when none was.
        if (oldBmp != null && oldBmp != newBmp) {
            hash = oldBmp.hashCode();
            clear(oldBmp);
        }

        if (newBmp != null && !newBmp.isRecycled()) {
            imageView.setImageBitmap(newBmp);
        } else {
            imageView.setImageResource(defaultResId);
        }

        imageView.setTag(imgTagId, newBmp);

        return hash;
    }

    /**
     * 用于cachedDir目录和filesDir目录的图片生成Bitmap，默认最大为400後缩放。
     *
     * @param context
     * @param path
     * @return
     */
    public static Bitmap createBitmap(Context context, String path) {
        // context is not used, and path is decoded as given, unlike the three-argument overload,
        // which resolves it under getFilesDir().
        return createBitmap(path, MAX_SIZE);
    }

    /**
     * 用于cachedDir目录和filesDir目录的图片生成Bitmap；
     *
     * @param context
     * @param path
     * @param maxSize
     * @return
     */
    public static Bitmap createBitmap(Context context, String path, int maxSize) {

        if (context == null || TextUtils.isEmpty(path)) {
            return null;
        }

        // File.separator joins the files directory and the relative path.
        String imgPath = context.getFilesDir() + File.separator + path;
        return createBitmap(imgPath, maxSize);
    }

    /**
     * A null context or empty path gives null, and an asset that cannot be opened gives null after
     * printing the error; asset streams are not FileInputStream, so getStreamPosition returns -1
     * for them and no channel rewind takes place.
     */
    public static Bitmap createBitmapFromAsset(Context context, String filePath) {

        Bitmap bitmap = null;

        if (context == null || TextUtils.isEmpty(filePath)) {
            return null;
        }

        InputStream iStream = null;

        try {
            iStream = context.getAssets().open(filePath);
            bitmap = createBitmap(iStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (iStream != null) {
                try {
                    iStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * openFileInput takes a bare file name inside the app's files directory; the FileInputStream
     * it returns lets createBitmap rewind after its bounds pass.
     */
    public static Bitmap createBitmapFromFile(Context context, String filePath) {

        Bitmap bitmap = null;

        if (context == null || TextUtils.isEmpty(filePath)) {
            return null;
        }

        FileInputStream iStream = null;

        try {
            iStream = context.openFileInput(filePath);
            bitmap = createBitmap(iStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (iStream != null) {
                try {
                    iStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Null-safe wrapper around Bitmap.createBitmap that returns the source itself, not null, when
     * the arguments are invalid or memory runs out, so a null check does not reveal that failure.
     */
    public static Bitmap createBitmap(Bitmap bitmap, int x, int y, int width, int height, Matrix m, boolean filter) {

        if (bitmap == null) {
            return null;
        }

        Bitmap result = bitmap;

        try {
            result = Bitmap.createBitmap(bitmap, x, y, width, height, m, filter);
        } catch (IllegalArgumentException e) {
            LogUtils.e("IllegalArgumentException", "IllegalArgumentException in rotate(): " + e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e("OutOfMemoryError", "OutOfMemoryError in rotate(): " + e.getMessage());
        }

        return result;
    }

    /**
     * Copies every pixel into a row-major ARGB int array of width times height entries; null for a
     * null or recycled bitmap or when allocation fails.
     */
    public static int[] getIntArray(Bitmap bmp) {
        int[] px = null;

        if (bmp == null || bmp.isRecycled()) {
            return px;
        }

        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int total = w * h;

        try {
            px = new int[total];
            bmp.getPixels(px, 0, w, 0, 0, w, h);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            LogUtils.e(TAG, "method getIntArray w : " + w);
            LogUtils.e(TAG, "method getIntArray h : " + h);
            LogUtils.e(TAG, "OutOfMemoryError in method getIntArray : " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return px;
    }

    /**
     * Writes px back into orig in place and returns orig; px must hold exactly width times height
     * ARGB ints. An immutable bitmap makes setPixels throw IllegalStateException, which is caught
     * and turns into null.
     */
    public static Bitmap decorate(Bitmap orig, int[] px) {

        if (orig == null || orig.isRecycled() || px == null) {
            return null;
        }

        int w = orig.getWidth();
        int h = orig.getHeight();

        try {
            if (px.length != w * h) {
                return null;
            }

            if (px.length > 0) {
                orig.setPixels(px, 0, w, 0, 0, w, h);
                return orig;
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            LogUtils.e(TAG, "method decorate w : " + w);
            LogUtils.e(TAG, "method decorate h : " + h);
            LogUtils.e(TAG, "OutOfMemoryError in method decorate : " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same config and mutability as orig; the copy is a separate bitmap the caller has to recycle
     * on its own.
     */
    public static Bitmap copy(Bitmap orig) {
        if (orig == null || orig.isRecycled()) {
            return null;
        }

        return orig.copy(orig.getConfig(), orig.isMutable());
    }

    /**
     * Inserts only a MediaStore row describing an image already at path; jpeg supplies the SIZE
     * value and is not written anywhere. Location columns are added only when loc is non-null, and
     * a failed insert is logged and returns null.
     */
    public static Uri saveToMediaStore(ContentResolver cr, String title, Location loc, int orientation, byte[] jpeg, String path) {

        // Nine is the initial capacity, matching the most columns put below: seven always plus
        // latitude and longitude.
        ContentValues values = new ContentValues(9);
        values.put(ImageColumns.TITLE, title);
        values.put(ImageColumns.DISPLAY_NAME, title + ".jpg");
        values.put(ImageColumns.DATE_TAKEN, (new Date()).getTime());
        values.put(ImageColumns.MIME_TYPE, "image/jpeg");
        values.put("orientation", orientation);
        values.put(ImageColumns.DATA, path);
        values.put(ImageColumns.SIZE, jpeg.length);

        if (loc != null) {
            values.put(ImageColumns.LATITUDE, loc.getLatitude());
            values.put(ImageColumns.LONGITUDE, loc.getLongitude());
        }

        Uri uri = cr.insert(Media.EXTERNAL_CONTENT_URI, values);

        if (uri == null) {
            LogUtils.e(TAG, "Failed to write MediaStore");
            uri = null;
        }

        return uri;
    }

    /**
     * PNG is lossless, so the quality argument 100 has no effect; closing a ByteArrayOutputStream
     * does nothing, so the data stays valid.
     */
    public static byte[] toBytes(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(CompressFormat.PNG, 100, baos);
        byte[] data = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Instance method; the corner radius is half the width, so a square bitmap becomes a circle.
     * width / 2 is integer division done before the float conversion, so a width of 101 gives
     * radius 50.
     */
    public Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = bitmap.getWidth() / 2;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Opening the raw resource fills value with the density of the resource variant that was
     * chosen, and the stream is closed right away. inTargetDensity is then set to that density, so
     * a density-specific resource is decoded without density scaling.
     */
    public static Bitmap decodeResource(Resources res, int resId) {
        TypedValue value = new TypedValue();
        InputStream raw = res.openRawResource(resId, value);
        try {
            raw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(res, resId, opts);
    }

    /**
     * Decodes with default options through the application context from UtilKit; any Exception or
     * Error, OutOfMemoryError included, gives null.
     */
    public static Bitmap decodeOptimized(int resId) {

        Bitmap bitmap;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            bitmap = BitmapFactory.decodeResource(UtilKit.getContext().getResources(), resId, options);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * Fills only the bounds fields such as outWidth, outHeight and outMimeType without allocating
     * pixels; an unreadable file leaves the sizes at -1 instead of throwing, so null appears only
     * if decodeFile throws.
     */
    public static Options getImageInfo(String path) {
        try {
            Options options = new Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options); // 此时decode出来的是空的。options参数已经被赋值了
            return options;
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
        return null;
    }

    /**
     * 按目标宽高解码资源图片，格式为RGB_565
     */
    public static Bitmap decodeOptimized(Context context, int resId, int width, int height) {

        if (context == null) {
            return null;
        }

        Bitmap bitmap = null;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options); // 此时decode出来的是空的。options参数已经被赋值了

            int srcWidth = options.outWidth;
            int srcHeight = options.outHeight;

            // Nonpositive target sides fall back to the default display's width and height.
            if (width <= 0 || height <= 0) {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                if (width <= 0) {
                    width = wm.getDefaultDisplay().getWidth();
                }
                if (height <= 0) {
                    height = wm.getDefaultDisplay().getHeight();
                }
            }

            // 缩放的比例
            options.inSampleSize = 1;

            float destRatio = width * 1f / height;
            float srcRatio = srcWidth * 1f / srcHeight;

            if (ScaleType.CENTER_CROP == ScaleType.CENTER_CROP) {

                // When the source is wider than the target, the height ratio sets the sample so
                // the height still covers the target, otherwise the width ratio does. Example:
                // 2000x1000 into 500x500 gives srcRatio 2 above destRatio 1, so 1000/500=2. A
                // source smaller than the target gives 0, which BitmapFactory treats as 1.
                if (srcRatio > destRatio) {
                    options.inSampleSize = srcHeight / height;
                } else {
                    options.inSampleSize = srcWidth / width;
                }
            } else {
                if (srcRatio < destRatio) {
                    options.inSampleSize = srcHeight / height;
                } else {
                    options.inSampleSize = srcWidth / width;
                }
            }

            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Config.RGB_565;
            // The real decode reuses the options from the bounds pass, with only the bounds flag,
            // the sample size and the config changed; any Exception or Error ends in null.
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
        } catch (OutOfMemoryError e) {
            LogUtils.e("decodeOptimized OutOfMemoryError", "OOM in createBitmap : " + e.getMessage());

            bitmap = null;

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 按指定格式解码图片，宽高都大于0时按其计算采样比例
     */
    public static Bitmap decodeOptimized(String filePath, Config config, int reWidth, int reHeight) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Android系统中提供了专门针对Bitmap所用内存的回收机制，即BitmapFactory.Options中的两个参数：InPurgeable和InInputShareable。
            // InPurgeable:必须设为true或false，如果设为true，系统会用一个makeInPurgeable()方法回收当前的Bitmap，于此同时decodeByteArray()，
            // decodeFile()，decodeResource()，decodeStream()创建出来的都是“可被清除”的Bitmap， 而这些Bitmap所占的内存系统可以回收利用的。如果设
            // false，非“可被清除”的Bitmap将被创建；
            // Inlnputshareable：就是当inPurgeable为true的时候起的作用，即：true:默认情况下已解码bitmap数组中的缓冲数组可以通过对原图片的引用来实现，
            // 只读；fasle:解码bitmap的缓冲数组是对原图的一个深复制。
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inPreferredConfig = config;

            // Sampling applies only when both target sides are positive; otherwise the full-size
            // image is decoded in the given config. Exceptions and OutOfMemoryError are logged and
            // give null.
            if (reWidth > 0 && reHeight > 0) {
                BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                boundsOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, boundsOptions);
                // 计算采样比例
                options.inSampleSize = calculateInSampleSize(boundsOptions, reWidth, reHeight);
            }
            bitmap = BitmapFactory.decodeFile(filePath, options);
            if (bitmap != null) {
                LogUtils.v(TAG, " decodeOptimized out w:" + bitmap.getWidth() + " h:" + bitmap.getHeight());
            }

        } catch (Exception | OutOfMemoryError e) {
            LogUtils.e(TAG, e);
        }
        return bitmap;
    }

    /**
     * Byte-array counterpart of the file decoder above, with the same sampling rule and null on
     * failure.
     */
    public static Bitmap decodeOptimized(byte[] bytes, Config config, int reWidth, int reHeight) {
        Bitmap bitmap = null;
        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Android系统中提供了专门针对Bitmap所用内存的回收机制，即BitmapFactory.Options中的两个参数：InPurgeable和InInputShareable。
            // InPurgeable:必须设为true或false，如果设为true，系统会用一个makeInPurgeable()方法回收当前的Bitmap，于此同时decodeByteArray()，
            // decodeFile()，decodeResource()，decodeStream()创建出来的都是“可被清除”的Bitmap， 而这些Bitmap所占的内存系统可以回收利用的。如果设
            // false，非“可被清除”的Bitmap将被创建；
            // Inlnputshareable：就是当inPurgeable为true的时候起的作用，即：true:默认情况下已解码bitmap数组中的缓冲数组可以通过对原图片的引用来实现，
            // 只读；fasle:解码bitmap的缓冲数组是对原图的一个深复制。
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inPreferredConfig = config;

            // A separate Options object holds the bounds pass, leaving options untouched for the
            // real decode.
            if (reWidth > 0 && reHeight > 0) {
                BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                boundsOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, boundsOptions);
                // 计算采样比例
                options.inSampleSize = calculateInSampleSize(boundsOptions, reWidth, reHeight);

                LogUtils.v(TAG, "danny decodeOptimized bytearray src w: " + boundsOptions.outWidth + "  h:" + boundsOptions.outHeight + "  sampleSize: " + options.inSampleSize);
            }

            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            LogUtils.v(TAG, "danny decodeOptimized bytearray out w:" + bitmap.getWidth() + " h:" + bitmap.getHeight());
        } catch (Exception | OutOfMemoryError e) {
            LogUtils.e(TAG, e);
        }
        return bitmap;
    }

    /**
     * ARGB_8888 keeps alpha at four bytes per pixel.
     */
    public static Bitmap decodeBytesARGBOptimized(byte[] bytes, int reWidth, int reHeight) {
        return decodeOptimized(bytes, Config.ARGB_8888, reWidth, reHeight);
    }

    /**
     * 添加解码方法 默认网络图片压缩格式是RGB_565
     */
    public static Bitmap decodeOptimized(String filePath, int reWidth, int reHeight) {
        // RGB_565 uses two bytes per pixel and has no alpha channel.
        return decodeOptimized(filePath, Config.RGB_565, reWidth, reHeight);
    }

    /**
     * Full-size decode, since -1 turns off sampling.
     */
    public static Bitmap decodeARGBOptimized(String filePath) {
        return decodeOptimized(filePath, Config.ARGB_8888, -1, -1);
    }

    // 计算采样比例
    private static int calculateInSampleSize(BitmapFactory.Options options, int reWidth, int reHeight) {
        // Starts from the smaller of the rounded height and width ratios, then raises the sample
        // until the sampled pixel count is at most twice reWidth times reHeight. Example:
        // 4000x1000 into 1000x1000 gives ratios 1 and 4, so 1; 4,000,000 pixels exceed the
        // 2,000,000 limit, and 2 gives 1,000,000 and stops. An image within the target on both
        // sides returns 1.
        if (reWidth <= 0 || reHeight <= 0) {
            return 1;
        }

        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reHeight || width > reWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reHeight);
            final int widthRatio = Math.round((float) width / (float) reWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

            // 图片最合适的缩放尺寸
            float maxSize = reWidth * reHeight * 2;

            // reWidth * reHeight * 2 is computed in int before widening to float, so very large
            // targets can overflow to zero or a negative value, and 1 is returned then.
            if (maxSize <= 0) {
                return 1;
            }
            // 如果采样后的像素数还是超过了目标宽高乘积的两倍，那么就调大采样比例，直到满足条件为止；
            while ((float) (height * width) / (inSampleSize * inSampleSize) > maxSize) {
                // Steps by one, not by powers of two; BitmapFactory rounds the final value down to
                // a power of two, so 3 decodes like 2.
                inSampleSize++;
            }
        }

        return inSampleSize;
    }

    /**
     * Doubles the sample until both sampled sides fit within the request. Example: 4000x3000 into
     * 1000x1000 goes 1, 2, 4 and returns 4, giving 1000x750.
     */
    public static int calculateInSampleSize1(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Integer division is used for the test, so 1001/1=1001 still exceeds 1000 while
            // 2001/2=1000 fits.
            while ((height / inSampleSize) > reqHeight || (width / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }

        }

        return inSampleSize;
    }

    /**
     * 添加解码方法 默认网络图片压缩格式是RGB_565
     */
    public static Bitmap decodeOptimized(String filePath) {
        // Full-size RGB_565 decode of the file.
        return decodeOptimized(filePath, -1, -1);
    }

    /**
     * 判断图片是否满足最小像素,是否可以使用
     *
     * @param localFile 图片路径
     * @param size
     * @return
     */
    public static boolean canUseTheImageBySize(String localFile, int... size) {
        // 变量定义
        int requiredWidth;
        int requiredHeight;

        // Sizes are optional: none keeps 200x200, one value sets a square requirement, and two or
        // more use the first two as width and height. Only the image header is read, so no pixel
        // memory is allocated.
        if (TextUtils.isEmpty(localFile)) {
            return false;
        }

        // 初始化使用这个值
        requiredWidth = requiredHeight = MIN_SIZE_INLINE_PICTURE;

        if (size != null) {
            if (size.length == 1) {
                requiredWidth = requiredHeight = size[0];
            } else if (size.length > 1) {
                requiredWidth = size[0];
                requiredHeight = size[1];
            }
        }

        Options options = new Options();
        options.inJustDecodeBounds = true;

        int width = 0;
        int height = 0;

        // 设置只读取元数据，不会读取内容，不会内存溢出，也就不存在oom问题了
        try {
            BitmapFactory.decodeFile(localFile, options);
            width = options.outWidth;
            height = options.outHeight;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Both sides must reach their minimum; an unreadable file leaves sizes of 0 or -1, which
        // fail any positive requirement.
        return (width >= requiredWidth && height >= requiredHeight);
    }

    /**
     * Renders the drawable once into a bitmap and holds it weakly in the shared static field;
     * while that bitmap is still reachable it is returned directly. Failures are swallowed and
     * give null, leaving the cache as it was.
     */
    public static Bitmap getMashBitmap(Resources res, int resId) {
        if (mMashImage != null && mMashImage.get() != null) {
            return mMashImage.get();
        }

        Bitmap mashImage = null;
        try {
            mashImage = drawableToBitmap(res.getDrawable(resId));
            mMashImage = new WeakReference<>(mashImage);
        } catch (Throwable e) {
        }
        return mashImage;
    }

    /**
     * Decodes the mask from the application resources on each call, then delegates; a nonpositive
     * resId or an unusable bmp gives null before any decoding.
     */
    public static Bitmap mashCover(Bitmap bmp, int resId) {
        if (bmp == null || bmp.isRecycled() || resId <= 0) {
            return null;
        }
        Bitmap mash = null;

        try {
            mash = BitmapFactory.decodeResource(UtilKit.getContext().getResources(), resId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mashCover(bmp, mash);
    }

    /**
     * Produces a mask-sized ARGB_8888 bitmap holding bmp scaled to fit inside the mask, kept only
     * where the mask is opaque. bmp and mash are not recycled here; only a scaled intermediate is.
     */
    public static Bitmap mashCover(Bitmap bmp, Bitmap mash) {

        try {
            if (mash == null || mash.isRecycled()) {
                return null;
            }

            if (bmp == null || bmp.isRecycled()) {
                return null;
            }

            LogUtils.d(TAG, "mashCover mash: w=" + mash.getWidth() + " h=" + mash.getHeight());
            Bitmap src = scale(bmp, mash.getWidth(), mash.getHeight(), ScaleType.CENTER_INSIDE, false);
            Bitmap result = Bitmap.createBitmap(mash.getWidth(), mash.getHeight(), Config.ARGB_8888);

            Canvas mCanvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // DST_IN multiplies what was drawn so far by the mask's alpha, so fully transparent
            // mask pixels erase the image and partly transparent ones fade it. The scaled image is
            // drawn at the top-left, so when its aspect differs from the mask's, the uncovered
            // strip stays transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            mCanvas.drawBitmap(src, 0, 0, null);
            mCanvas.drawBitmap(mash, 0, 0, paint);
            paint.setXfermode(null);

            // When bmp already has the target size, scale returns bmp itself, which is left to
            // the caller.
            if (src != bmp) {
                clear(src);
            }
            return result;
        } catch (Throwable e) {
            LogUtils.e("", "", e);
        }
        return null;
    }

    /**
     * Draws the drawable at its intrinsic size; drawables without one report -1, which makes the
     * allocation throw and the method return null. Opaque drawables get RGB_565 at two bytes per
     * pixel, others ARGB_8888 to keep alpha.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        try {
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            Bitmap bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ? Config.ARGB_8888 : Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return bitmap;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 裁剪图片
     *
     * @param bitmap 原图
     * @param x 裁剪的横坐标开始
     * @param y 裁剪的y坐标
     * @param width 剪辑的宽度
     * @param height 剪辑的高度
     * @return
     */
    public static Bitmap clip(Bitmap bitmap, int x, int y, int width, int height) {
        Bitmap clip = null;
        if (bitmap != null && !bitmap.isRecycled()) {

            // The origin must lie before the far edges; negative coordinates are then clamped to 0
            // and the size trimmed to fit. Example: 100x100 with x=80, y=-10, width 50 and height
            // 50 becomes x=80, y=0, width 20, height 50. Any size still invalid makes createBitmap
            // throw, which gives null.
            if (x < bitmap.getWidth() && y < bitmap.getHeight()) {
                if (x < 0) {
                    x = 0;
                }

                if (y < 0) {
                    y = 0;
                }

                if (x + width > bitmap.getWidth()) {
                    width = bitmap.getWidth() - x;
                }

                if (y + height > bitmap.getHeight()) {
                    height = bitmap.getHeight() - y;
                }

                try {
                    clip = Bitmap.createBitmap(bitmap, x, y, width, height);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        return clip;
    }

    /**
     * 圆角显示图片
     *
     * @param bitmap
     * @return
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float round) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // Radii are width/round and height/round, so round 2 gives an ellipse touching all four
        // edges and larger values give smaller corners. Only the paint's alpha matters for SRC_IN,
        // and the default paint colour is opaque.
        canvas.drawRoundRect(rectF, bitmap.getWidth() / round, bitmap.getHeight() / round, paint);

        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * 读取图片的旋转角度
     *
     * @param filePath
     * @return
     */
    public static int getBitmapDegree(String filePath) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotation orientations map to degrees; mirrored and transposed
            // values, and any read error, give 0.
            switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
        return degree;
    }

    /**
     * 获取纯色圆形图片
     *
     * @param size
     * @param borderColor
     * @return
     */
    public static Bitmap getRoundBitmap(int size, int borderColor) {

        // A filled circle of the given colour on a transparent size by size square; the centre and
        // radius use size/2f, so odd sizes stay centred. Null if allocation still fails after the
        // retries in createBitmap(int, int, Config).
        Bitmap resBitmap = createBitmap(size, size, Config.ARGB_8888);
        if (resBitmap == null) {
            return null;
        }

        Canvas canvas = new Canvas(resBitmap);

        Paint paint = new Paint();

        paint.setAntiAlias(true);

        paint.setColor(borderColor); // 填充颜色

        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint); // 画圆

        return resBitmap;
    }

    /**
     * 检查Bitmap是否有效
     *
     * @param bitmap
     * @return
     */
    public static boolean canUse(Bitmap bitmap) {
        // True for a non-null bitmap that has not been recycled.
        return !(bitmap == null || bitmap.isRecycled());
    }

    /**
     * Null-safe recycle, same as clean; the bitmap must not be drawn afterwards.
     */
    public static void clear(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * JPEG at quality 100 straight to path, replacing any file there; errors are printed and
     * swallowed, and the bitmap is kept.
     */
    public static final void saveImage(Bitmap bit, String path) {
        try {
            FileOutputStream fos = new FileOutputStream(path);
            try {
                bit.compress(CompressFormat.JPEG, 100, fos);
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same write, but the bitmap is recycled in the finally block whether or not the write
     * succeeds.
     */
    public static final void saveShareImage(Bitmap bit, String path) {

        try {
            FileOutputStream fos = new FileOutputStream(path);
            try {
                bit.compress(CompressFormat.JPEG, 100, fos);
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            clean(bit);
        }
    }

    /**
     * 按当前时间生成图片文件名
     *
     * @return
     */
    public static String getImageNameByTime() {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added, and the fields are zero-padded. Example: 5
        // March at 09:07:03 gives IMG_<year>0305_090703.jpg.
        String curTime = String.format(Locale.US, "IMG_%d%02d%02d_%02d%02d%02d.jpg", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));

        return curTime;
    }

    /**
     * 根据网络URL获取文件名
     *
     * @param url
     * @param postfix
     * @return
     */
    public static String getImageNameFromUrl(String url, String postfix) {
        // With no skip tag, every non-empty url is parsed.
        return getImageNameFromUrl(url, postfix, null);
    }

    /**
     * 根据网络URL获取文件名
     *
     * @param url
     * @param postfix
     * @param tag 在Url中需要跳过的字符段（不需要截取此段的文件名），为空时由URL中字符串决定
     * @return
     */
    public static String getImageNameFromUrl(String url, String postfix, String tag) {

        // An empty or null url is returned as is, and so is a url that starts with a non-empty
        // tag.
        String result = url;

        if (!TextUtils.isEmpty(url)) {

            if (!(!TextUtils.isEmpty(tag) && url.startsWith(tag))) {
                final char slant = '/';
                final String slant_128 = "%2F";
                final String slant_256 = "%252F";

                // postfix is searched from the end; without it the end index falls back to the
                // index of the last character.
                int postfixIndex = url.lastIndexOf(postfix); // postfix is .jpg,.png.webp...
                if (postfixIndex < 0) {
                    postfixIndex = url.length() - 1;
                }

                // lastIndexOf gives -1 when a marker is missing, and a missing marker counts as 0.
                // A URL with none of the three markers therefore starts at index 0.
                int slantIndex = url.lastIndexOf(slant) + 1;
                int slantIndex_128 = url.lastIndexOf(slant_128);
                slantIndex_128 = slantIndex_128 < 0 ? 0 : slantIndex_128 + slant_128.length();
                int slantIndex_256 = url.lastIndexOf(slant_256);
                slantIndex_256 = slantIndex_256 < 0 ? 0 : slantIndex_256 + slant_256.length();

                // The name starts after whichever separator, plain or percent-encoded, comes last.
                // Example: a/b/photo.jpg with .jpg gives start 4 and end 9, returning photo;
                // img%2Fcat.png with .png starts after %2F and returns cat.
                int startIndex = Math.max(Math.max(slantIndex, slantIndex_128), slantIndex_256);

                // A start at or past the end, as in a/.jpg where both are 2, gives null.
                if (startIndex < postfixIndex) {
                    result = url.substring(startIndex, postfixIndex);
                } else {
                    result = null;
                }
            }
        }

        return result;
    }
}
