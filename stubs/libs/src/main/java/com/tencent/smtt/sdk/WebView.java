// Stand-in for Tencent's X5 WebView (com.tencent.smtt.sdk.WebView), which no registry serves: the
// platform WebView does the work.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {
    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
