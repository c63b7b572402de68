/*
 * Wraps a footer row view of the secondary list, handing it to BaseViewHolder.
 */
package com.biz.oversea.baselib.widget.linkage.adapter.viewholder;

import android.view.View;

public class LinkageSecondaryFooterViewHolder extends BaseViewHolder {

    public LinkageSecondaryFooterViewHolder(View itemView) {
        super(itemView);
    }
}
