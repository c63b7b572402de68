/*
 * Shows a list of saved news entries in a RecyclerView, choosing one of several row layouts per
 * entry and filling that row from the entry's fields. The type chooser set up in the constructor
 * reads each NewsPub and returns a numeric type. The registrations below it map each type to a
 * layout, and convert then branches on the same numbers to bind text, images or a video player. A
 * new row type therefore needs to be added in all three places. The companion object holds one
 * player set shared by every adapter instance.
 */
package com.garlevel.sgnews.ui.home.adapter

import android.os.Build
import android.text.TextUtils
import android.util.ArraySet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.NewsFile
import com.garlevel.sgnews.bean.NewsPub
import com.garlevel.sgnews.ui.player.MyPlayerView
import com.garlevel.sgnews.utils.MyDateUtilts
import com.garlevel.sgnews.utils.PublicValue

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

class ShoucangNewListAdapter : BaseDelegateMultiAdapter<NewsPub, BaseViewHolder>() {
    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<NewsPub>() {
            override fun getItemType(data: List<NewsPub>, position: Int): Int {
                // Checks run in priority order: a non-null liveFile wins over everything, then
                // articBean, then the showstyle value, so an entry carrying both liveFile and
                // articBean is shown as a radio row.
                if(data[position].liveFile != null){//听电台  98
                    return 98
                }else if(data[position].articBean != null){//文  97
                    return 97
                }else if (data[position].newsPubExt.showstyle == 9) {//双图 9
                    return 9
                } else if (data[position].newsPubExt.showstyle in 0..5) {
                    if(data[position].newsPubExt.showstyle == 1 && !TextUtils.isEmpty(data[position].newsPubExt.faceimgname)){//有封面图时用小图 0
                        return 0;
                    }else{
                        return data[position].newsPubExt.showstyle
                    }
                }
                // Any showstyle outside 0..5 and not 9, such as 7 or a negative value, falls back
                // to the plain text row.
                return 1
            }
        })
        // Every number getItemType can return must be registered here. Types 3 and 4 share the
        // three-image layout, and types 1 and 97 share the text layout, so both pairs bind against
        // the same view ids.
        getMultiTypeDelegate()?.addItemType(1, R.layout.layout_news_text)
            ?.addItemType(0, R.layout.layout_news_smallimg)
            ?.addItemType(2, R.layout.layout_news_bigimg)
            ?.addItemType(3, R.layout.layout_news_imgthree)
            ?.addItemType(4, R.layout.layout_news_imgthree)
            ?.addItemType(9, R.layout.layout_news_imgtwo)
            ?.addItemType(5, R.layout.layout_news_video)//媒体
            //听电台
            ?.addItemType(98, R.layout.recycle_livenews_item)
            ?.addItemType(97, R.layout.layout_news_text)//文
    }

    override fun convert(holder: BaseViewHolder, item: NewsPub) {
        // Radio rows read title, image and live state from the entry. The title prefers shorttitle
        // and falls back to title when shorttitle is empty.
        if (holder.itemViewType == 98) {//听电台
            holder.setText(
                R.id.newstitle_tv ,
                if (TextUtils.isEmpty(item.getShorttitle())) item.title else item.shorttitle
            )
            // The image URL is built as filePath + IMG_SIZE_M + fileName, the same pattern the
            // news branches use for medium-size pictures.
            ImageLoaderUtil.loadRoundImage(
                item.liveFile.filePath + PublicValue.IMG_SIZE_M + item.liveFile.fileName
                , holder.getView<ImageView>(R.id.live_img)
                , context.resources.getDimensionPixelSize(R.dimen.dp_6), true
                , R.drawable.icon_default_img
            )
            // Each state branch sets text, text color and background together, so a recycled row
            // never keeps the style of a previous state. Any livestate other than 1 or 2,
            // including 0, gets the third label with the gray style.
            if (item.livestate == 1) {
                holder.getView<TextView>(R.id.statue_tv).setText("进行中")
                holder.getView<TextView>(R.id.statue_tv).setTextColor(ContextCompat.getColor(context, R.color.white))
                holder.getView<TextView>(R.id.statue_tv).setBackgroundResource(R.drawable.shape_gradient_29_32_097)
            } else if (item.livestate == 2) {
                holder.getView<TextView>(R.id.statue_tv).setText("已结束")
                holder.getView<TextView>(R.id.statue_tv).setTextColor(ContextCompat.getColor(context, R.color.color_8e8e))
                holder.getView<TextView>(R.id.statue_tv).setBackgroundResource(R.drawable.shape_29_gray)
            } else {
                holder.getView<TextView>(R.id.statue_tv).setText("未开始")
                holder.getView<TextView>(R.id.statue_tv).setTextColor(ContextCompat.getColor(context, R.color.color_8e8e))
                holder.getView<TextView>(R.id.statue_tv).setBackgroundResource(R.drawable.shape_29_gray)
            }

        } else if (holder.itemViewType == 97) {//文
            // Article rows take their title, source, time and count from articBean rather than
            // from the NewsPub fields used by the other branches.
            holder.setText(R.id.newstitle_tv,item.articBean.title)
            holder.setText(R.id.source_tv, item.articBean.source+ "｜"+ MyDateUtilts.formatDate(item.articBean.publishtime))
            // reviewCount is a string here: "12" parses to 12 and is shown, while "0", "" or a
            // non-numeric value becomes 0 and clears the field.
            if((item.articBean.reviewCount.toIntOrNull() ?: 0)>0){
                holder.setText(R.id.issue_num, item.articBean.reviewCount )
            }else{
                holder.setText(R.id.issue_num, "")
            }

        } else {//新闻
            holder.setText(
                R.id.newstitle_tv,
                if (TextUtils.isEmpty(item.getShorttitle())) item.title else item.shorttitle
            )
            // Source and formatted publish time are joined with a full-width bar into one label.
            holder.setText(R.id.source_tv, item.source + "｜" + MyDateUtilts.formatDate(item.publishtime))
            // The title color is set on every bind so a reused row always starts from this color.
            holder.getView<TextView>(R.id.newstitle_tv).setTextColor(
                ContextCompat.getColor(context, R.color.color_333)
            )
            // A count of 0 or less blanks the field instead of showing "0".
            if (item.newsPubExt.reviewcount > 0) {
                holder.setText(R.id.issue_num, item.newsPubExt.reviewcount.toString() + "")
            } else {
                holder.setText(R.id.issue_num, "")
            }

            when (holder.itemViewType) {
                0 -> {
                    // The image is hidden first and shown only when a cover name exists. This
                    // matters because showstyle 0 maps here even with an empty faceimgname, and a
                    // reused row could otherwise keep an old picture.
                    holder.getView<ImageView>(R.id.small_img).visibility = View.GONE
                    if (!TextUtils.isEmpty(item.newsPubExt.faceimgname)) {
                        holder.getView<ImageView>(R.id.small_img).visibility = View.VISIBLE
                        ImageLoaderUtil.loadRoundImage(
                            item.newsPubExt.faceimgpath + PublicValue.IMG_SIZE_M + item.newsPubExt.faceimgname
                            , holder.getView<ImageView>(R.id.small_img)
                            , context.resources.getDimensionPixelSize(R.dimen.dp_6), true
                            , R.drawable.icon_default_img
                        )
                    }

                }
                9 -> {//双图(横向)
                    // This branch indexes pictures 0 and 1 directly, so the entry must carry at
                    // least two pictures in listpic.
                    val listpic = item.listpic
                    holder.getView<ImageView>(R.id.img1_iv).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.img2_iv).visibility = View.VISIBLE
                    // The first picture passes the dp_6 radius as the first and third corner
                    // arguments. The second picture passes it as the second and fourth, so the two
                    // images round complementary corners.
                    ImageLoaderUtil.loadRoundImage(
                        listpic[0].filePath + PublicValue.IMG_SIZE_M + listpic[0].fileName,
                        holder.getView<ImageView>(R.id.img1_iv), context.resources.getDimensionPixelSize(R.dimen.dp_6),
                        0, context.resources.getDimensionPixelSize(R.dimen.dp_6), 0, true, R.drawable.icon_default_img
                    )
                    ImageLoaderUtil.loadRoundImage(
                        listpic[1].filePath + PublicValue.IMG_SIZE_M + listpic[1].fileName,
                        holder.getView<ImageView>(R.id.img2_iv), 0, context.resources.getDimensionPixelSize(R.dimen.dp_6),
                        0, context.resources.getDimensionPixelSize(R.dimen.dp_6), true, R.drawable.icon_default_img
                    )
                }
                3, 4 -> {
                    val listpic = item.listpic
                    // All three slots are hidden before the size checks so recycled rows start
                    // empty. With 0 or more than 3 pictures none of the checks match and every
                    // slot stays hidden.
                    holder.getView<ImageView>(R.id.img1_iv).visibility = View.GONE
                    holder.getView<ImageView>(R.id.img2_iv).visibility = View.GONE
                    holder.getView<ImageView>(R.id.img3_iv).visibility = View.GONE
                    if (listpic.size == 1) {
                        holder.getView<ImageView>(R.id.img1_iv).visibility = View.VISIBLE
                        ImageLoaderUtil.loadRoundImage(
                            listpic[0].filePath + PublicValue.IMG_SIZE_M + listpic[0].fileName,
                            holder.getView<ImageView>(R.id.img1_iv), context.resources.getDimensionPixelSize(R.dimen.dp_6),
                            true, R.drawable.icon_default_img
                        )
                    }
                    // With two pictures, the same complementary corner split as the two-image row
                    // is used across slots one and two.
                    if (listpic.size == 2) {
                        holder.getView<ImageView>(R.id.img1_iv).visibility = View.VISIBLE
                        holder.getView<ImageView>(R.id.img2_iv).visibility = View.VISIBLE
                        ImageLoaderUtil.loadRoundImage(
                            listpic[0].filePath + PublicValue.IMG_SIZE_M + listpic[0].fileName,
                            holder.getView<ImageView>(R.id.img1_iv), context.resources.getDimensionPixelSize(R.dimen.dp_6),
                            0, context.resources.getDimensionPixelSize(R.dimen.dp_6), 0,
                            true, R.drawable.icon_default_img
                        )
                        ImageLoaderUtil.loadRoundImage(
                            listpic[1].filePath + PublicValue.IMG_SIZE_M + listpic[1].fileName,
                            holder.getView<ImageView>(R.id.img2_iv), 0, context.resources.getDimensionPixelSize(R.dimen.dp_6),
                            0, context.resources.getDimensionPixelSize(R.dimen.dp_6), true, R.drawable.icon_default_img
                        )
                    }
                    if (listpic.size == 3) {
                        holder.getView<ImageView>(R.id.img1_iv).visibility = View.VISIBLE
                        holder.getView<ImageView>(R.id.img2_iv).visibility = View.VISIBLE
                        holder.getView<ImageView>(R.id.img3_iv).visibility = View.VISIBLE
                        ImageLoaderUtil.loadRoundImage(
                            listpic[0].filePath + PublicValue.IMG_SIZE_M + listpic[0].fileName,
                            holder.getView<ImageView>(R.id.img1_iv), context.resources.getDimensionPixelSize(R.dimen.dp_6),
                            0, context.resources.getDimensionPixelSize(R.dimen.dp_6), 0,
                            true, R.drawable.icon_default_img
                        )
                        // The middle picture gets radius 0 so only the outer corners of the
                        // three-image strip are rounded.
                        ImageLoaderUtil.loadRoundImage(
                            listpic[1].filePath + PublicValue.IMG_SIZE_M + listpic[1].fileName,
                            holder.getView<ImageView>(R.id.img2_iv), 0, true, R.drawable.icon_default_img
                        )
                        ImageLoaderUtil.loadRoundImage(
                            listpic[2].filePath + PublicValue.IMG_SIZE_M + listpic[2].fileName,
                            holder.getView<ImageView>(R.id.img3_iv), 0, context.resources.getDimensionPixelSize(R.dimen.dp_6),
                            0, context.resources.getDimensionPixelSize(R.dimen.dp_6), true, R.drawable.icon_default_img
                        )
                    }

                }
                2 -> {
                    // The large row uses IMG_SIZE_L instead of IMG_SIZE_M in the cover URL, and it
                    // reads faceimgname without an emptiness check.
                    ImageLoaderUtil.loadRoundImage(
                        item.newsPubExt.faceimgpath + PublicValue.IMG_SIZE_L + item.newsPubExt.faceimgname,
                        holder.getView(R.id.big_img), context.resources.getDimensionPixelSize(R.dimen.dp_6), true,
                        R.drawable.icon_default_img
                    )
                }
                5 -> {//视频
                    // The video URL joins filePath and fileName with "/" and no size segment,
                    // unlike the image URLs. Only the first entry of listvedio is used, so the
                    // list must not be empty.
                    val videopath =
                        item.listvedio[0].filePath + "/" + item.listvedio[0].fileName
                    // The first video entry is cast to NewsFile to read playtime in seconds, which
                    // convertSecondsToHMS turns into the duration label.
                    holder.setText(
                        R.id.playtime_tv,
                        MyDateUtilts.convertSecondsToHMS((item.listvedio[0] as NewsFile).playtime)
                    )
                    val videocontroller1 =
                        holder.getView<JCVideoPlayerStandard>(R.id.videocontroller1)
                    // The player is set up in list layout mode with an empty title each bind, so a
                    // reused row replaces the previous video's source.
                    videocontroller1.setUp(videopath, JCVideoPlayer.SCREEN_LAYOUT_LIST, "")
                    // The cover picture is loaded into the player's own thumbnail view, so it
                    // shows until playback starts.
                    ImageLoaderUtil.loadRoundImage(
                        item.newsPubExt.faceimgpath + PublicValue.IMG_SIZE_M + item.newsPubExt.faceimgname, videocontroller1.thumbImageView,
                        context.resources.getDimensionPixelSize(R.dimen.dp_6), true, R.drawable.icon_default_img
                    )
                }
                // Text-only rows need nothing beyond the title, source and count bound above.
                1 -> {//文字
                }
            }
        }
    }

    companion object {
        /**
         * Held in the companion object, so a single set is shared by all adapter instances for the
         * life of the process.
         */
        val playerset = ArraySet<MyPlayerView>()

        /**
         * 目前不执行任何操作
         */
        fun endAllPlayer(playerView: MyPlayerView) {
            val sdkInt = Build.VERSION.SDK_INT
        }

        /**
         * 目前不执行任何操作
         */
        fun endAllPlayer() {
            val sdkInt = Build.VERSION.SDK_INT
        }

    }
}
