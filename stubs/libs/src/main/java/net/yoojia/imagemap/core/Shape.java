// Stand-in for net.yoojia.imagemap.core.Shape (the ImageMap library, not served here): a hot zone
// on the map bitmap, in the bitmap's own pixel coordinates, with a public tag, a fill alpha
// (setAlaph) and a scale applied to the values it was given (onScale).
package net.yoojia.imagemap.core;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public abstract class Shape {
    /** What the caller attached to this zone (e.g. an article). */
    public final Object tag;
    private final int color;
    private int alpha;

    protected Shape(Object tag, int color) {
        this.tag = tag;
        this.color = color;
        this.alpha = color >>> 24;
    }

    /** Fill alpha, 0 (clear) to 255; until set, the colour's own alpha. */
    public void setAlaph(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
    }

    /** Colour the zone is painted with over the bitmap, with the fill alpha. */
    public int getColor() {
        return (alpha << 24) | (color & 0xFFFFFF);
    }

    /** Sets the zone from comma-separated numbers, e.g. "x1,y1,x2,y2,"; empty items are skipped. */
    public void setValues(String coords) {
        List<Float> values = new ArrayList<>();
        for (String item : coords.split(",")) {
            if (!item.trim().isEmpty()) {
                values.add(Float.parseFloat(item.trim()));
            }
        }
        float[] array = new float[values.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = values.get(i);
        }
        setValues(array);
    }

    protected abstract void setValues(float[] values);

    /** Sets the scale applied to the values given to setValues (not cumulative). */
    public abstract void onScale(float scale);

    /** True when the bitmap point (x, y) lies in this zone. */
    public abstract boolean inArea(float x, float y);

    /** Paints the zone on a canvas already in bitmap coordinates. */
    public abstract void draw(Canvas canvas, Paint paint);
}
