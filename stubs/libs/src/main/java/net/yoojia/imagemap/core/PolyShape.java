// Stand-in for net.yoojia.imagemap.core.PolyShape (the ImageMap library, not served here): a
// polygon zone given as "x1,y1,x2,y2,...", drawn and hit-tested at the scale set by onScale.
package net.yoojia.imagemap.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class PolyShape extends Shape {
    private float[] values = new float[0];
    private float[] points = new float[0];

    public PolyShape(Object tag, int color) {
        super(tag, color);
    }

    @Override
    protected void setValues(float[] values) {
        this.values = values.clone();
        onScale(1f);
    }

    @Override
    public void onScale(float scale) {
        int n = values.length - values.length % 2;
        points = new float[n];
        for (int i = 0; i < n; i++) {
            points[i] = values[i] * scale;
        }
    }

    /** Even-odd ray casting. */
    @Override
    public boolean inArea(float x, float y) {
        boolean inside = false;
        int n = points.length / 2;
        for (int i = 0, j = n - 1; i < n; j = i++) {
            float xi = points[2 * i], yi = points[2 * i + 1];
            float xj = points[2 * j], yj = points[2 * j + 1];
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (points.length < 6) {
            return;
        }
        Path path = new Path();
        path.moveTo(points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            path.lineTo(points[i], points[i + 1]);
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
