/*
 * Binds a feed of MediaNewsBean rows to several news layouts, choosing each row's layout from its
 * type and cover image name. The delegate set in init picks a view type, and the addItemType chain
 * maps that type to a layout. convert then fills the title, source line, read colour and logo that
 * every row shares, and finally binds the small image or the video player for that row's type.
 * Read state is looked up in MMKV storage on every bind.
 */
package com.garlevel.sgnews.ui.adapter

import android.os.Build
import android.text.TextUtils
import android.util.ArraySet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.MediaNewsBean
import com.garlevel.sgnews.ui.player.MyPlayerView
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.MyDateUtilts
import com.garlevel.sgnews.utils.PublicValue
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

class MediaNewsAdapter :
    BaseDelegateMultiAdapter<MediaNewsBean, BaseViewHolder>() {

    companion object {
        /**
         * Held in the companion object, so every adapter instance sees the same set.
         */
        val playerset = ArraySet<MyPlayerView>()

        // Only reads the SDK level; no player is stopped here
        fun endAllPlayer() {
            val sdkInt = Build.VERSION.SDK_INT
        }

        // Only reads the SDK level; no player is stopped here
        fun endAllPlayer(playerView: MyPlayerView) {
            val sdkInt = Build.VERSION.SDK_INT
        }

    }


    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<MediaNewsBean>() {
            // Types "0" and "1" choose by cover image: an empty faceImgName gives 1 (text only)
            // and any other name gives 0. Type "2" gives 5 (video). Any other type, including
            // null, falls back to 0. For example, type "1" with faceImgName "" yields 1.
            override fun getItemType(data: List<MediaNewsBean>, position: Int): Int {
                return when {
                    TextUtils.equals("0", data[position].type)
                            || TextUtils.equals("1", data[position].type) -> {
                        if (TextUtils.isEmpty(data[position].faceImgName)) {
                            //无图
                            1
                        } else {
                            //单张小图
                            0
                        }
                    }
                    TextUtils.equals("2", data[position].type) -> 5
                    else -> 0
                }
            }

        })

        // Every view type id the delegate returns needs a layout here, or the library cannot
        // inflate the row; ids 3 and 4 share one layout.
        getMultiTypeDelegate()?.addItemType(1, R.layout.layout_news_text)
            ?.addItemType(0, R.layout.layout_news_smallimg)
            ?.addItemType(2, R.layout.layout_news_bigimg)
            ?.addItemType(3, R.layout.layout_news_imgthree)
            ?.addItemType(4, R.layout.layout_news_imgthree)
            ?.addItemType(5, R.layout.layout_news_video)
            ?.addItemType(6, R.layout.recycle_news_banner)
            ?.addItemType(99, R.layout.layout_news_sgscode)
            ?.addItemType(98, R.layout.recycle_livenews_item)
    }

    override fun convert(holder: BaseViewHolder, item: MediaNewsBean) {
        holder.setText(R.id.newstitle_tv, item.title)
        holder.setText(
            R.id.source_tv,
            "${item.source}｜${MyDateUtilts.formatDate(item.publishTime)}"
        )

        // Read state is keyed by the item id as a string. Both branches set a colour because a
        // recycled holder would otherwise keep the previous row's title colour.
        val readState = MMKVUtils.getReadState(item.id.toString())
        if (readState) {
            holder.getView<TextView>(R.id.newstitle_tv).setTextColor(ContextCompat.getColor(context,R.color.color_8e8e))

        }else{
            holder.getView<TextView>(R.id.newstitle_tv).setTextColor(ContextCompat.getColor(context,R.color.color_333))
        }


        // Reset on every bind so a recycled view keeps the issue area hidden and the logo shown.
        holder.getView<ConstraintLayout>(R.id.issue_cl).visibility = View.GONE
        holder.getView<ImageView>(R.id.logo_iv).visibility = View.VISIBLE





        // The logo URL is built as path + "/S_" + name: path "a" with name "b.png" gives
        // "a/S_b.png". The corner radius comes from dp_11, and 0 is passed where the other calls
        // pass a default drawable.
        ImageLoaderUtil.loadRoundImage(
            item.logoimgpath + "/S_" + item.logoimgname,
            holder.getView(R.id.logo_iv),
            context.resources.getDimensionPixelSize(R.dimen.dp_11),false,0
        )

        when (holder.itemViewType) {
            1 -> {
                // Text-only layout: nothing more to bind
            }
            0 -> {
                // The cover URL is face path, then the IMG_SIZE_M segment, then file name;
                // small_img exists in the layout for type 0.
                ImageLoaderUtil.loadRoundImage(
                    item.faceImgPath + PublicValue.IMG_SIZE_M + item.faceImgName,
                    holder.getView(R.id.small_img),
                    context.resources.getDimensionPixelSize(R.dimen.dp_6),true,R.drawable.icon_default_img
                )
            }
            else -> {
                // This branch covers view type 5 and any other type. Only the first video entry is
                // used, both for the stream path (filePath + "/" + fileName) and for the duration
                // label.
                val path = item.vidioList?.firstOrNull()?.filePath + "/" + item.vidioList?.firstOrNull()?.fileName
                val playtime = item.vidioList?.firstOrNull()?.playtime
                // playtime is handed to the formatter as seconds to get an hours-minutes-seconds
                // label.
                holder.setText(R.id.playtime_tv,MyDateUtilts.convertSecondsToHMS(playtime))
                var controller1 =
                    holder.getView<JCVideoPlayerStandard>(R.id.videocontroller1)
                // Set up in the player's list-screen mode with an empty title; the cover image
                // loads into the player's own thumbnail view.
                controller1.setUp(path, JCVideoPlayer.SCREEN_LAYOUT_LIST, "")
                ImageLoaderUtil.loadRoundImage(
                    item.faceImgPath + PublicValue.IMG_SIZE_M + item.faceImgName,
                    controller1.thumbImageView,
                    context.resources.getDimensionPixelSize(R.dimen.dp_6),true,R.drawable.icon_default_img
                )
            }

        }

    }


}
