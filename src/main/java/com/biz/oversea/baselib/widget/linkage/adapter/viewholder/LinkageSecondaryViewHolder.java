/*
 * Holder for ordinary secondary rows; the constructor just forwards its view upward.
 */
package com.biz.oversea.baselib.widget.linkage.adapter.viewholder;

import android.view.View;

public class LinkageSecondaryViewHolder extends BaseViewHolder {
    public LinkageSecondaryViewHolder(View itemView) {
        super(itemView);
    }
}
