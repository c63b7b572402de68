// Stand-in for uCrop's com.yalantis.ucrop.view.UCropView (not served here): an empty container so
// the crop layout and its binding inflate. It crops nothing.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {
    public UCropView(Context context) {
        super(context);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
