// Stand-in for net.yoojia.imagemap.ImageMap (the ImageMap library, not served here): an ImageView
// showing a bitmap with hot-zone shapes in the bitmap's pixel coordinates. Shapes are painted in
// their colour over the bitmap; a tap is mapped back to bitmap coordinates and reported with the
// last-added shape that contains it.
package net.yoojia.imagemap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import net.yoojia.imagemap.core.Shape;

import java.util.ArrayList;
import java.util.List;

public class ImageMap extends ImageView {

    public interface OnShapeClickListener {
        /** {@code x}, {@code y}: the tap in bitmap coordinates. */
        void onShapeClick(Shape shape, float x, float y);
    }

    private final List<Shape> shapes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnShapeClickListener listener;
    private float downX;
    private float downY;

    public ImageMap(Context context) {
        super(context);
    }

    public ImageMap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageMap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMapBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    /** Shows the bitmap from the top-left corner, scaled by {@code scale}. */
    public void setMapBitmap(Bitmap bitmap, float scale) {
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(m);
        setImageBitmap(bitmap);
    }

    /** The view that shows the bitmap and its shapes: this view. */
    public ImageView getHighlightImageView() {
        return this;
    }

    public void addShape(Shape shape) {
        shapes.add(shape);
        invalidate();
    }

    public void clearShapes() {
        shapes.clear();
        invalidate();
    }

    public void setOnShapeClickListener(OnShapeClickListener listener) {
        this.listener = listener;
    }

    /** Bitmap-to-view transform of the current drawable, padding excluded; null without one. */
    private Matrix contentMatrix() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        Matrix m = new Matrix();
        if (getScaleType() == ScaleType.FIT_XY) {
            m.setScale((getWidth() - getPaddingLeft() - getPaddingRight()) / (float) d.getIntrinsicWidth(),
                    (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) d.getIntrinsicHeight());
        } else {
            m.set(getImageMatrix());
        }
        return m;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix m = contentMatrix();
        if (m == null || shapes.isEmpty()) {
            return;
        }
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.concat(m);
        for (Shape shape : shapes) {
            paint.setColor(shape.getColor());
            shape.draw(canvas, paint);
        }
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    performClick();
                    tapAt(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void tapAt(float viewX, float viewY) {
        Matrix m = contentMatrix();
        Matrix inverse = new Matrix();
        if (listener == null || m == null || !m.invert(inverse)) {
            return;
        }
        float[] point = {viewX - getPaddingLeft(), viewY - getPaddingTop()};
        inverse.mapPoints(point);
        for (int i = shapes.size() - 1; i >= 0; i--) {
            Shape shape = shapes.get(i);
            if (shape.inArea(point[0], point[1])) {
                listener.onShapeClick(shape, point[0], point[1]);
                return;
            }
        }
    }
}
