// Stand-in for net.yoojia.imagemap.shape.Shape (the ImageMap library, not served here): a hot
// zone on the map bitmap, in the bitmap's own pixel coordinates.
package net.yoojia.imagemap.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public abstract class Shape {
    private final Object tag;
    private final int color;

    protected Shape(Object tag, int color) {
        this.tag = tag;
        this.color = color;
    }

    /** What the caller attached to this zone (e.g. an article). */
    public Object getTag() {
        return tag;
    }

    /** Colour the zone is painted with over the bitmap (use a transparent one to hide it). */
    public int getColor() {
        return color;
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

    /** True when the bitmap point (x, y) lies in this zone. */
    public abstract boolean inArea(float x, float y);

    /** Paints the zone on a canvas already in bitmap coordinates. */
    public abstract void draw(Canvas canvas, Paint paint);
}
