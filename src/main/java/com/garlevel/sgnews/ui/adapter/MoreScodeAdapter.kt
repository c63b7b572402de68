/*
 * Lists area codes (AreaSg) as cards showing a name, a summary and an image, and highlights
 * entries whose select flag is set. A highlighted row also writes its abname into the optional
 * TextView passed in. When several rows are selected, that label shows whichever selected row was
 * bound most recently.
 */
package com.garlevel.sgnews.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.AreaSg
import com.garlevel.sgnews.utils.PublicValue

class MoreScodeAdapter(layoutResId: Int, data: MutableList<AreaSg>?,textv: TextView?) :
    BaseQuickAdapter<AreaSg, BaseViewHolder>(layoutResId, data) {
    var mtextv:TextView? = textv

    override fun convert(holder: BaseViewHolder, item: AreaSg) {
        holder.setText(R.id.sconame_tv, item.abname)
        holder.setText(R.id.wenan_tv, item.summary)

        // Both branches set the background, so a recycled card drops any earlier highlight.
        if (item.select) {
            mtextv?.text = item.abname
            holder.getView<View>(R.id.item_bg).setBackgroundResource(R.drawable.shape_8_f6f_005)
        } else {
            holder.getView<View>(R.id.item_bg).setBackgroundResource(R.drawable.shape_8_f6f)
        }

        // URL is server root + imgpath + IMG_SIZE_M segment + imgname, with corner radius dp_8.
        ImageLoaderUtil.loadRoundImage(
            PublicValue.IMAGE_SERVER_PATH + item.imgpath + PublicValue.IMG_SIZE_M + item.imgname,
            holder.getView<ImageView>(R.id.scode_img),
            context.resources.getDimensionPixelSize(R.dimen.dp_8),false
        )
    }
}
