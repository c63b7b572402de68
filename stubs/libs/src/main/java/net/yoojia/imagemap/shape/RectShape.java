// Stand-in for net.yoojia.imagemap.shape.RectShape (the ImageMap library, not served here): a
// rectangle zone given as "left,top,right,bottom".
package net.yoojia.imagemap.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RectShape extends Shape {
    private final RectF rect = new RectF();

    public RectShape(Object tag, int color) {
        super(tag, color);
    }

    @Override
    protected void setValues(float[] values) {
        if (values.length >= 4) {
            rect.set(values[0], values[1], values[2], values[3]);
            rect.sort();
        }
    }

    @Override
    public boolean inArea(float x, float y) {
        return rect.contains(x, y);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawRect(rect, paint);
    }
}
