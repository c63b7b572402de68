// Stand-in for net.yoojia.imagemap.core.Shape (the ImageMap library's older package, not served
// here): a hot zone with a public tag, a fill alpha (setAlaph) and a scale applied to the values it
// was given (onScale). It is a net.yoojia.imagemap.shape.Shape, so ImageMap.addShape takes it.
package net.yoojia.imagemap.core;

public abstract class Shape extends net.yoojia.imagemap.shape.Shape {
    public final Object tag;
    private int alpha = 255;

    protected Shape(Object tag, int color) {
        super(tag, color);
        this.tag = tag;
    }

    /** Fill alpha, 0 (clear) to 255. */
    public void setAlaph(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
    }

    @Override
    public int getColor() {
        return (alpha << 24) | (super.getColor() & 0xFFFFFF);
    }

    /** Sets the scale applied to the values given to setValues (not cumulative). */
    public abstract void onScale(float scale);
}
