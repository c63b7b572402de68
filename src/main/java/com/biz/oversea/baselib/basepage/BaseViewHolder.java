/*
 * Holder base that binds one item of type T through update, with empty detach and recycle hooks
 * and an unchecked, typed findViewById over itemView.
 */
package com.biz.oversea.baselib.basepage;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void onViewDetachedFromWindow() {

    }

    public void onViewRecycled() {

    }

    protected <E extends View> E findViewById(@IdRes int id) {
        return (E) itemView.findViewById(id);
    }

    public abstract void update(T t);
}
