package com.biz.oversea.baselib;

import android.view.View;
import android.view.ViewStub;

/**
 * Stands in for a ViewStub until it is first shown, which inflates it.
 */
public class SimpleViewStubProxy<V extends View> {
    private final ViewStub viewStub;
    private V view;

    public SimpleViewStubProxy(ViewStub viewStub) {
        this.viewStub = viewStub;
    }

    @SuppressWarnings("unchecked")
    public void setVisibility(int visibility) {
        if (view == null) {
            if (visibility != View.VISIBLE) return;
            view = (V) viewStub.inflate();
        }
        view.setVisibility(visibility);
    }
}
