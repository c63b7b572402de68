/*
 * Holder type for header rows, given to onBindHeaderViewHolder; it only forwards its view.
 */
package com.biz.oversea.baselib.widget.linkage.adapter.viewholder;

import android.view.View;

public class LinkageSecondaryHeaderViewHolder extends BaseViewHolder {

    public LinkageSecondaryHeaderViewHolder(View itemView) {
        super(itemView);
    }

}
