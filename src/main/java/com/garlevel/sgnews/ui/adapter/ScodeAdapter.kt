/*
 * Lists area codes as selectable cards like MoreScodeAdapter, but also highlights the code
 * currently saved in MMKV storage. The stored code is read again on every bind, so the highlight
 * follows storage even when no item has select set.
 */
package com.garlevel.sgnews.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.AreaSg
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.PublicValue

class ScodeAdapter(layoutResId: Int, data: MutableList<AreaSg>?, textv: TextView?) :
    BaseQuickAdapter<AreaSg, BaseViewHolder>(layoutResId, data) {

    var mtextv: TextView? = textv

    override fun convert(holder: BaseViewHolder, item: AreaSg) {
        holder.setText(R.id.sconame_tv, item.abname)
        holder.setText(R.id.wenan_tv, item.summary)
        // A row is highlighted when its flag is set or its id equals the stored id. For example, a
        // stored id "7" marks the row with id "7" even if its select is false, and the external
        // label then takes that row's name.
        if (item.select || TextUtils.equals(MMKVUtils.getCurentSgCode().id, item.id)) {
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
