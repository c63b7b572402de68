/*
 * A Glide bitmap transformation. transform fits the source to the output size by the scale type,
 * then paints the fitted bitmap through a rounded-rectangle path onto an ARGB_8888 bitmap from the
 * pool, leaving pixels outside the path transparent. equals, hashCode and the disk cache key all
 * cover the four radii and the scale type, so Glide keeps cached results of different settings
 * apart.
 */
package com.biz.oversea.baselib.image.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Fits the bitmap as the view's scale type would (centre crop, centre inside or fit centre), then
 * rounds each corner by its own radius in pixels.
 */
public class MultiRoundedCorners extends BitmapTransformation {
    private static final String ID = "com.biz.oversea.baselib.image.transformation.MultiRoundedCorners";
    private final float topLeft;
    private final float bottomLeft;
    private final float topRight;
    private final float bottomRight;
    private final ImageView.ScaleType scaleType;

    /**
     * The arguments give the left side first (top-left, bottom-left) and then the right side,
     * unlike the clockwise order the path needs.
     */
    public MultiRoundedCorners(float topLeft, float bottomLeft, float topRight, float bottomRight,
                               ImageView.ScaleType scaleType) {
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.scaleType = scaleType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap fitted;
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            fitted = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            fitted = TransformationUtils.centerInside(pool, toTransform, outWidth, outHeight);
        } else {
            fitted = TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
        }
        Bitmap result = pool.get(fitted.getWidth(), fitted.getHeight(), Bitmap.Config.ARGB_8888);
        // Alpha must be on so the corners left unpainted stay see-through.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP would repeat edge pixels, but the path lies inside the bitmap, so only the
        // bitmap's own pixels are drawn.
        paint.setShader(new BitmapShader(fitted, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        // The radii go in x,y pairs clockwise from the top-left: top-left, top-right,
        // bottom-right, bottom-left. Each corner is circular because x equals y.
        path.addRoundRect(new RectF(0, 0, fitted.getWidth(), fitted.getHeight()),
                new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft},
                Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MultiRoundedCorners)) return false;
        MultiRoundedCorners other = (MultiRoundedCorners) o;
        return other.topLeft == topLeft && other.bottomLeft == bottomLeft && other.topRight == topRight
                && other.bottomRight == bottomRight && other.scaleType == scaleType;
    }

    @Override
    public int hashCode() {
        // Radii 8, 0, 8, 0 with CENTER_CROP give ID + "8.00.08.00.0CENTER_CROP". The disk cache
        // key hashes the same string, so the two change together.
        return (ID + topLeft + bottomLeft + topRight + bottomRight + scaleType).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + topLeft + bottomLeft + topRight + bottomRight + scaleType)
                .getBytes(Charset.forName("UTF-8")));
    }
}
