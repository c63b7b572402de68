/*
 * Binds a list of NewsPub items to a RecyclerView whose rows come in several layouts. The type
 * delegate set up in init checks each item in a fixed order and returns an integer view type. The
 * same integers are mapped to layout resources there, and convert branches on holder.itemViewType
 * to fill the matching views. Rows also read state from outside the item: MMKVUtils supplies the
 * current area code and each news item's read flag, and a tap on an area chip is broadcast as a
 * SwitchSgcode event on the default EventBus. Because holders are recycled, most branches set
 * every view they touch, whether the item's data is present or absent.
 */
package com.garlevel.sgnews.ui.home.adapter

import android.os.Build
import android.text.TextUtils
import android.util.ArraySet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.AreaSg
import com.garlevel.sgnews.bean.NewsPub
import com.garlevel.sgnews.bean.RunImage
import com.garlevel.sgnews.bean.SwitchSgcode
import com.garlevel.sgnews.ui.adapter.ScodeAdapter
import com.garlevel.sgnews.ui.player.MyPlayerView
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.MyDateUtilts
import com.garlevel.sgnews.utils.PublicValue
import com.garlevel.sgnews.utils.RecycleItemDecorat
import com.garlevel.sgnews.view.MyRecycleView
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

import org.greenrobot.eventbus.EventBus

/**
 * Every number returned by getItemType has a layout registered in init below, and convert branches
 * on those same numbers.
 */
class NewListAdapter : BaseDelegateMultiAdapter<NewsPub, BaseViewHolder>() {
    companion object {
        val playerset: ArraySet<MyPlayerView> = ArraySet()
        fun endAllPlayer() {
            val sdkInt = Build.VERSION.SDK_INT
        }
        fun endAllPlayer(playerView: MyPlayerView) {
            val sdkInt = Build.VERSION.SDK_INT
        }
    }

    init {
        // 根据数据内容为每个item分配类型
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<NewsPub>() {
            // The checks run top to bottom and the first match wins, so an item with a non-empty
            // newsarealist is always type 99, even if it also has liveFile or articBean. Examples:
            // showstyle 1 with a non-empty faceimgname gives 0 (small image), and showstyle 1
            // without one gives 1 (text). Showstyle 0 with type 3 skips the banner check and gives
            // 0. Showstyle -2 with type 5, and showstyle 7, both fall through to 1.
            override fun getItemType(data: List<NewsPub>, position: Int): Int {
                if (data[position].newsarealist != null && data[position].newsarealist.size > 0) {
                    return 99
                }
                if (data[position].liveFile != null) {
                    return 98
                }
                if (data[position].articBean != null) {
                    return 97
                }
                // Banner rows need showstyle at most zero and type exactly -1. With any other
                // type, a showstyle of 0 goes on to the range check below and becomes type 0.
                if (data[position].newsPubExt.showstyle <= 0 && data[position].newsPubExt.type==-1) {
                    return 6
                }
                if (data[position].newsPubExt.showstyle == 9) {
                    return 9
                }


                // Styles 0 through 5 map to their own type number, except that style 1 moves to 0
                // when there is a face image. Types 3 and 4 share the three-image layout.
                if (data[position].newsPubExt.showstyle >= 0 && data[position].newsPubExt.showstyle <= 5) {
                    if (data[position].newsPubExt.showstyle == 1&& !TextUtils.isEmpty(data[position].newsPubExt.faceimgname)) {
                        return 0
                    }
                    return data[position].newsPubExt.showstyle
                }
                // Anything else falls back to the plain text layout, including negative styles
                // that are not banners, styles 6 to 8 and styles above 9.
                return 1
            }
        })
        // 指定每种类型item对应的layout
        getMultiTypeDelegate()
                ?.addItemType(1, R.layout.layout_news_text)
                ?.addItemType(0, R.layout.layout_news_smallimg)
                ?.addItemType(2, R.layout.layout_news_bigimg)
                ?.addItemType(3, R.layout.layout_news_imgthree)
                ?.addItemType(4, R.layout.layout_news_imgthree)
                ?.addItemType(5, R.layout.layout_news_video)
                ?.addItemType(6, R.layout.recycle_news_banner)
                ?.addItemType(9, R.layout.layout_news_imgtwo)
                ?.addItemType(99, R.layout.layout_news_sgscode)
                ?.addItemType(98, R.layout.recycle_livenews_item)
                ?.addItemType(97, R.layout.layout_news_text)
    }

    /**
     * First branches on the special types 99, 98, 97 and 6, which each read their own fields of
     * the item. All remaining types share the title, source, read-colour and comment-count
     * binding, and then a second when adds the images for each layout.
     */
    override fun convert(holder: BaseViewHolder, item: NewsPub) {
            if (holder.itemViewType == 99) {
                // The heading shows the abname of the area code currently stored in MMKV, not a
                // field of the item.
                holder.getView<TextView>(R.id.title_tv).setText(MMKVUtils.getCurentSgCode().abname)
                var rlv = holder.getView<MyRecycleView>(R.id.scode_rcy);
                var sdash = item.newsarealist
                // A new ScodeAdapter over the item's area list is created and attached on every
                // bind, and the title view is passed to it as well.
                var scodeAdapter = ScodeAdapter(R.layout.recycle_sgscod_item, sdash, holder.getView(R.id.title_tv))
                rlv.setAdapter(scodeAdapter)
                // A recycled row already has its spacing, so the decoration is added only once.
                if (rlv.itemDecorationCount == 0) {
                    rlv.addItemDecoration(RecycleItemDecorat(context))
                }
                // The horizontal layout manager is replaced on every bind, unlike the item
                // decoration, which is guarded.
                rlv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                // Selection is single: every entry is cleared before the tapped one is marked. The
                // chosen AreaSg is then posted as a SwitchSgcode event, and the whole chip list is
                // redrawn to show the new mark. Example: tapping position 2 of four leaves only
                // entry 2 with select true.
                scodeAdapter.setOnItemClickListener { adapter, view, tpos ->
                    run {
                        (adapter.data as ArrayList<AreaSg>).forEach {
                            it.select = false
                        }
                        (adapter.data as ArrayList<AreaSg>).get(tpos).select = true
                        EventBus.getDefault().post(SwitchSgcode((adapter.data as ArrayList<AreaSg>).get(tpos)))
                        adapter.notifyDataSetChanged()
                    }
                }
            } else if (holder.itemViewType == 98) {
                // Live rows prefer the short title and fall back to the full title when shorttitle
                // is null or empty.
                holder.setText(
                    R.id.newstitle_tv,
                    if (TextUtils.isEmpty(item.shorttitle)) item.title else item.shorttitle
                )
                // The image URL is the file path, then the medium size token, then the file name,
                // joined with no separator. liveFile is non-null here because type 98 is chosen
                // only when it is set.
                ImageLoaderUtil.loadRoundImage(
                    item.liveFile.filePath + PublicValue.IMG_SIZE_M + item
                        .liveFile.fileName,
                    holder.getView<ImageView>(R.id.live_img),
                    context.resources.getDimensionPixelSize(R.dimen.dp_6),
                    true,
                    R.drawable.icon_default_img
                )
                // livestate 1 is shown as in progress and 2 as ended, while any other value,
                // including 0, is shown as not started. Each branch sets text, colour and
                // background together, so a recycled label keeps none of a previous row's style.
                if (item.livestate == 1) {
                    holder.getView<TextView>(R.id.statue_tv).setText("进行中")
                    holder.getView<TextView>(R.id.statue_tv)
                        .setTextColor(ContextCompat.getColor(context, R.color.white))
                    holder.getView<TextView>(R.id.statue_tv)
                        .setBackgroundResource(R.drawable.shape_gradient_29_32_097)
                } else if (item.livestate == 2) {
                    holder.getView<TextView>(R.id.statue_tv).setText("已结束")
                    holder.getView<TextView>(R.id.statue_tv)
                        .setTextColor(ContextCompat.getColor(context, R.color.color_8e8e))
                    holder.getView<TextView>(R.id.statue_tv)
                        .setBackgroundResource(R.drawable.shape_29_gray)
                } else {
                    holder.getView<TextView>(R.id.statue_tv).setText("未开始")
                    holder.getView<TextView>(R.id.statue_tv)
                        .setTextColor(ContextCompat.getColor(context, R.color.color_8e8e))
                    holder.getView<TextView>(R.id.statue_tv)
                        .setBackgroundResource(R.drawable.shape_29_gray)
                }
            } else if (holder.itemViewType == 97) {
                // articBean is non-null here, since type 97 is chosen only when it is set and when
                // newsarealist is empty and liveFile is null.
                holder.setText(
                    R.id.newstitle_tv,
                    item.articBean.title
                )
                // Source and formatted publish time are joined by a full-width vertical bar, the
                // same format the ordinary news rows use below.
                holder.setText(
                    R.id.source_tv,
                    item.articBean.source + "｜" + MyDateUtilts.formatDate(item.articBean.publishtime)
                )
                // reviewCount is a string here. A non-numeric value counts as zero.
                // Zero or negative counts clear the label so recycled holders show no stale
                // number.
                if ((item.articBean.reviewCount.toIntOrNull() ?: 0) > 0) {
                    holder.setText(R.id.issue_num, item.articBean.reviewCount)
                } else {
                    holder.setText(R.id.issue_num, "")
                }
            } else if (holder.itemViewType == 6) {
                // On every bind of this row, the banner gets a new adapter over listrunimage and a
                // circle indicator, and is then started.
                val banner = holder.getView<Banner<RunImage, MyBannerAdapter>>(R.id.banner)
                banner.setAdapter(MyBannerAdapter(item.listrunimage as ArrayList<RunImage>, context))
                    .setIndicator(CircleIndicator(context))
                banner.start()
            } else {
                holder.setText(
                    R.id.newstitle_tv,
                    if (TextUtils.isEmpty(item.shorttitle)) item.title else item.shorttitle
                )
                holder.setText(
                    R.id.source_tv,
                    item.source + "｜" + MyDateUtilts.formatDate(item.publishtime)
                )
                // Read state is looked up by the news id as a string. Read titles are drawn grey
                // and unread ones dark, and both branches set the colour so a recycled title is
                // not left grey.
                var newsread = MMKVUtils.getReadState(item.newsPubExt.newsid.toString())
                if (newsread) {
                    holder.getView<TextView>(R.id.newstitle_tv).setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_8e8e
                        )
                    )
                } else {
                    holder.getView<TextView>(R.id.newstitle_tv).setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_333
                        )
                    )
                }
                // Unlike the article branch, this count is already numeric, and zero or less
                // blanks the label.
                if (item.newsPubExt.reviewcount > 0) {
                    holder.setText(R.id.issue_num, item.newsPubExt.reviewcount.toString())
                } else {
                    holder.setText(R.id.issue_num, "")
                }
                addChildClickViewIds()
                // Type 1 has no case here, so plain text rows end with the shared binding above.
                when (holder.itemViewType) {
                    0 -> {
                        // The small image is hidden first and shown again only when a face image
                        // name exists. A showstyle 0 item without one therefore renders as text
                        // inside the small-image layout.
                        holder.getView<ImageView>(R.id.small_img).visibility = View.GONE
                        if(!TextUtils.isEmpty(item.newsPubExt.faceimgname)) {
                            holder.getView<ImageView>(R.id.small_img).visibility = View.VISIBLE
                            ImageLoaderUtil.loadRoundImage(item.newsPubExt.faceimgpath + PublicValue.IMG_SIZE_M + item.newsPubExt.faceimgname,
                                holder.getView<ImageView>(R.id.small_img),
                                context.resources.getDimensionPixelSize(R.dimen.dp_6), true, R.drawable.icon_default_img
                            )
                        }
                    }
                    2 -> {
                        // Big-image rows use the large size token, while every other image in this
                        // adapter uses the medium one.
                        ImageLoaderUtil.loadRoundImage(item.newsPubExt.faceimgpath + PublicValue.IMG_SIZE_L + item.newsPubExt.faceimgname,
                            holder.getView<ImageView>(R.id.big_img),
                            context.resources.getDimensionPixelSize(R.dimen.dp_6), true, R.drawable.icon_default_img
                        )
                    }
                    5 -> {
                        // Only the first entry of listvedio is used, so the list must hold at
                        // least one video for this row. The play URL joins path and name with a
                        // slash, unlike the image URLs.
                        var play_url = item.listvedio.get(0).filePath + "/" + item.listvedio.get(0).fileName
                        // playtime is taken as seconds and shown as hours, minutes and seconds.
                        holder.setText(R.id.playtime_tv, MyDateUtilts.convertSecondsToHMS(item.listvedio.get(0).playtime))
                        var playvideo = holder.getView<JCVideoPlayerStandard>(R.id.videocontroller1)
                        // The player is set up in list mode with an empty title, and its thumbnail
                        // view then gets the cover image.
                        playvideo.setUp(play_url, JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
                        var imgurl = item.newsPubExt.faceimgpath + PublicValue.IMG_SIZE_M + item.newsPubExt
                            .faceimgname
                        ImageLoaderUtil.loadRoundImage(imgurl,
                            playvideo.thumbImageView,
                            context.resources.getDimensionPixelSize(R.dimen.dp_6),
                            true,
                            R.drawable.icon_default_img)
                    }
                    3, 4 -> {
                        // All three slots are hidden first, then shown according to listpic's
                        // size. A list of zero or more than three pictures leaves all three
                        // hidden. Example: two pictures show img1 and img2 while img3 stays gone.
                        var list = item.listpic
                        holder.getView<ImageView>(R.id.img1_iv).visibility = View.GONE
                        holder.getView<ImageView>(R.id.img2_iv).visibility = View.GONE
                        holder.getView<ImageView>(R.id.img3_iv).visibility = View.GONE
                        if (list.size == 1) {
                            holder.getView<ImageView>(R.id.img1_iv).visibility = View.VISIBLE
                            var imgurl = list.get(0).filePath + PublicValue
                                .IMG_SIZE_M + list.get(0).fileName

                            ImageLoaderUtil.loadRoundImage(imgurl,
                                holder.getView<ImageView>(R.id.img1_iv),
                                context.resources.getDimensionPixelSize(R.dimen.dp_6),
                                true,
                                R.drawable.icon_default_img)
                        }
                        if (list.size == 2) {
                            holder.getView<ImageView>(R.id.img1_iv).visibility = View.VISIBLE
                            holder.getView<ImageView>(R.id.img2_iv).visibility = View.VISIBLE
                            var imgurl = list.get(0).filePath + PublicValue
                                .IMG_SIZE_M + list.get(0).fileName

                            // This overload takes four corner radii. The first image gets the
                            // radius in the first and third slots and the second image gets it in
                            // the second and fourth, so the rounding is split between the two
                            // images.
                            ImageLoaderUtil.loadRoundImage(imgurl,
                                holder.getView<ImageView>(R.id.img1_iv),
                                context.resources.getDimensionPixelSize(R.dimen.dp_6),
                                0,
                                context.resources.getDimensionPixelSize(R.dimen.dp_6),
                                0,
                                true,
                                R.drawable.icon_default_img
                            )
                            imgurl = list.get(1).filePath + PublicValue
                                .IMG_SIZE_M + list.get(1).fileName
                            ImageLoaderUtil.loadRoundImage(imgurl,
                                holder.getView<ImageView>(R.id.img2_iv),
                                0,
                                context.resources.getDimensionPixelSize(R.dimen.dp_6),
                                0,
                                context.resources.getDimensionPixelSize(R.dimen.dp_6),
                                true,
                                R.drawable.icon_default_img
                            )

                        }
                        if (list.size == 3) {
                            holder.getView<ImageView>(R.id.img1_iv).visibility = View.VISIBLE
                            holder.getView<ImageView>(R.id.img2_iv).visibility = View.VISIBLE
                            holder.getView<ImageView>(R.id.img3_iv).visibility = View.VISIBLE
                            var imgurl = list.get(0).filePath + PublicValue
                                .IMG_SIZE_M + list.get(0).fileName

                            ImageLoaderUtil.loadRoundImage(imgurl,
                                holder.getView<ImageView>(R.id.img1_iv),
                                context.resources.getDimensionPixelSize(R.dimen.dp_6),
                                0,
                                context.resources.getDimensionPixelSize(R.dimen.dp_6),
                                0,
                                true,
                                R.drawable.icon_default_img
                            )
                            imgurl = list.get(1).filePath + PublicValue
                                .IMG_SIZE_M + list.get(1).fileName
                            // The middle image uses the single-radius overload with zero, so it
                            // has no rounded corners and only the outer images carry the rounding.
                            ImageLoaderUtil.loadRoundImage(imgurl,
                                holder.getView<ImageView>(R.id.img2_iv),
                                0,
                                true,
                                R.drawable.icon_default_img
                            )
                            imgurl = list.get(2).filePath + PublicValue
                                .IMG_SIZE_M + list.get(2).fileName
                            ImageLoaderUtil.loadRoundImage(imgurl,
                                holder.getView<ImageView>(R.id.img3_iv),
                                0,
                                context.resources.getDimensionPixelSize(R.dimen.dp_6),
                                0,
                                context.resources.getDimensionPixelSize(R.dimen.dp_6),
                                true,
                                R.drawable.icon_default_img
                            )

                        }
                    }
                    9 -> {
                        var list = item.listpic
                        // Both slots are made visible without a size check, so this layout expects
                        // listpic to hold at least two pictures. Any pictures beyond the second
                        // are not shown.
                        holder.getView<ImageView>(R.id.img1_iv).visibility = View.VISIBLE
                        holder.getView<ImageView>(R.id.img2_iv).visibility = View.VISIBLE
                        var imgurl = list.get(0).filePath + PublicValue
                            .IMG_SIZE_M + list.get(0).fileName

                        ImageLoaderUtil.loadRoundImage(imgurl,
                            holder.getView<ImageView>(R.id.img1_iv),
                            context.resources.getDimensionPixelSize(R.dimen.dp_6),
                            0,
                            context.resources.getDimensionPixelSize(R.dimen.dp_6),
                            0,
                            true,
                            R.drawable.icon_default_img
                        )
                        imgurl = list.get(1).filePath + PublicValue
                            .IMG_SIZE_M + list.get(1).fileName
                        ImageLoaderUtil.loadRoundImage(imgurl,
                            holder.getView<ImageView>(R.id.img2_iv),
                            0,
                            context.resources.getDimensionPixelSize(R.dimen.dp_6),
                            0,
                            context.resources.getDimensionPixelSize(R.dimen.dp_6),
                            true,
                            R.drawable.icon_default_img
                        )
                    }
                }
        }
    }

}
