/*
 * Binds each Active record into one row of a quick-adapter list, showing its title, type and flag
 * text plus a rounded thumbnail. Two text colors come from state rather than layout: the title
 * color from MMKVUtils' read flag for the item's id, and the flag color from the flag text itself.
 */
package com.garlevel.sgnews.ui.home.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.Active
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.PublicValue

/**
 * Describe: This a class of home 活动新闻 list adapter
 */

class ActNewsAdapter(layoutResId: Int, data: MutableList<Active>):BaseQuickAdapter<Active, BaseViewHolder>(layoutResId, data){
    override fun convert(holder: BaseViewHolder, item: Active) {
        holder.setText(R.id.content_tv,item.title)
            .setText(R.id.act_type_tv,item.activeType)
            .setText(R.id.activeflag_tv,item.activeFlag)
        // The read flag is looked up by the id's string form. Both branches set a color because
        // row views are reused, so a reused row would otherwise keep the previous item's title
        // color.
        if(MMKVUtils.getReadState(item.id.toString())){
            holder.getView<TextView>(R.id.content_tv).setTextColor(ContextCompat.getColor(context,R.color.color_8e8e))
        } else {
            holder.getView<TextView>(R.id.content_tv).setTextColor(ContextCompat.getColor(context,R.color.color_333))
        }
        // Only the exact flag text 进行中 gets the first color; any other flag, including empty text,
        // gets the second.
        if(TextUtils.equals("进行中",item.activeFlag)){
            holder.getView<TextView>(R.id.activeflag_tv).setTextColor(Color.parseColor("#0059FF"))
        } else {
            holder.getView<TextView>(R.id.activeflag_tv).setTextColor(Color.parseColor("#ff8e8e8e"))
        }
        // The image URL is imgpath, then the medium size constant, then imgname. The corner radius
        // is the dp_6 dimension converted to pixels.
        ImageLoaderUtil.loadRoundImage(item.imgpath + PublicValue.IMG_SIZE_M +item.imgname,holder.getView(R.id.actimg_iv),context.resources.getDimensionPixelSize(R.dimen.dp_6), true, R.drawable.icon_default_img)
    }

}
