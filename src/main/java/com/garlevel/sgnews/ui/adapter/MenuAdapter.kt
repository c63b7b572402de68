/*
 * Binds service menu entries into grid cells with a name and an icon. The icon is resolved in
 * three steps, and each later source replaces the one before.
 */
package com.garlevel.sgnews.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.ThirdServBean
import com.garlevel.sgnews.utils.PublicValue

class MenuAdapter(layoutResId: Int) :
    BaseQuickAdapter<ThirdServBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: ThirdServBean) {
        holder.setText(R.id.menuName_tv, item.name)
        // The default icon goes first, so a recycled cell never shows the previous entry's icon
        // when this entry has neither a remote nor a local image.
        holder.setImageResource(R.id.menu_icon, R.drawable.icon_menu_aboutmin)
        if (!TextUtils.isEmpty(item.imgName)) {
            // URL is server root + imgPath + IMG_SIZE_M segment + imgName, with corner radius 0.
            ImageLoaderUtil.loadRoundImage(
                PublicValue.IMAGE_SERVER_PATH + item.imgPath + PublicValue.IMG_SIZE_M + item.imgName,
                holder.getView<ImageView>(R.id.menu_icon),
                0,false
            )
        }
        // A positive local resource id replaces the default or remote image; a null id counts as 0
        // and is skipped.
        if ((item.imgId ?: 0) > 0) {
            item.imgId?.let { holder.setImageResource(R.id.menu_icon, it) }
        }

    }
}
