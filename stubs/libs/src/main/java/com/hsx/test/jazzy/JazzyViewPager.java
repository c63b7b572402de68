// Stand-in for com.hsx.test.jazzy.JazzyViewPager (a copy of the JazzyViewPager library, not served
// here): a ViewPager with a page change effect. Only the accordion effect is offered: a page folds
// towards its outer edge as it leaves.
package com.hsx.test.jazzy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class JazzyViewPager extends ViewPager {

    public enum TransitionEffect {
        Accordion
    }

    private final Map<Integer, Object> objects = new HashMap<>();

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        if (effect == TransitionEffect.Accordion) {
            setPageTransformer(false, new PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    if (position < -1 || position > 1) {
                        page.setScaleX(1f);
                        return;
                    }
                    page.setPivotX(position < 0 ? 0 : page.getWidth());
                    page.setScaleX(1f - Math.abs(position));
                }
            });
        } else {
            setPageTransformer(false, null);
        }
    }

    /** Records the adapter's object for a page, as the adapter's instantiateItem hands it over. */
    public void setObjectForPosition(Object object, int position) {
        objects.put(position, object);
    }
}
