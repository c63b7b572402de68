package com.biz.oversea.baselib.widget.linkage.adapter.viewholder;

import android.view.View;

/**
 * Holder for the primary (group title) rows.
 */
public class LinkagePrimaryViewHolder extends BaseViewHolder {
    public LinkagePrimaryViewHolder(View itemView) {
        super(itemView);
    }
}
