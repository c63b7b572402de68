// Stand-in for net.yoojia.imagemap.core.PolyShape (the ImageMap library's older package, not served
// here): a polygon zone given as "x1,y1,x2,y2,...", drawn and hit-tested at the scale set by onScale.
package net.yoojia.imagemap.core;

import android.graphics.Canvas;
import android.graphics.Paint;

public class PolyShape extends Shape {
    private final net.yoojia.imagemap.shape.PolyShape polygon;
    private float[] values = new float[0];

    public PolyShape(Object tag, int color) {
        super(tag, color);
        polygon = new net.yoojia.imagemap.shape.PolyShape(tag, color);
    }

    @Override
    protected void setValues(float[] values) {
        this.values = values.clone();
        onScale(1f);
    }

    @Override
    public void onScale(float scale) {
        StringBuilder scaled = new StringBuilder();
        for (float v : values) {
            scaled.append(v * scale).append(',');
        }
        polygon.setValues(scaled.toString());
    }

    @Override
    public boolean inArea(float x, float y) {
        return polygon.inArea(x, y);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        polygon.draw(canvas, paint);
    }
}
