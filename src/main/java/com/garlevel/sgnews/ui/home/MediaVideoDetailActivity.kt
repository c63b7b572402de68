/*
 * Shows one media video item. It reads a news id from the launching intent, shows loading and asks
 * NewsViewModel for the detail. The detail observer fills the header, the video player and the
 * recommended list, and for a signed-in user it also requests member info. Member info decides
 * whether the user already follows this item's media, which sets subType and, through initSubType,
 * the follow button. The follow button sends a subscription change, and its observer flips subType
 * again, so subType is state shared by the three observers and the click handler.
 */
package com.garlevel.sgnews.ui.home

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.biz.oversea.baselib.toast.ToastUtils
import com.biz.oversea.netlib.util.Success
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.MediaNewsBean
import com.garlevel.sgnews.bean.NewsPub
import com.garlevel.sgnews.databinding.ActivityMediavideodetailBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.dialog.CommentDialog
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel
import com.garlevel.sgnews.ui.login.LoginActivity
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.MyDateUtilts
import com.garlevel.sgnews.utils.PublicValue
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer

class MediaVideoDetailActivity :
    BaseUserVMActivity<NewsViewModel, ActivityMediavideodetailBinding>() {

    /**
     * Read from the "newsId" extra that startAction puts on the intent. It must be present before
     * the detail request at the end of initView.
     */
    var newsId: String? = null
    /**
     * Set only by a successful detail result. Until then the follow click sends an empty media id,
     * and member info finds no match.
     */
    var newsPub: MediaNewsBean? = null
    var commentDialog: CommentDialog? = null
    /**
     * Built in initCommenNews from the detail's recommend list. Its click handler casts rows back
     * to NewsPub.
     */
    var commenAdapter: BaseQuickAdapter<*, BaseViewHolder>? = null
    var plAdapter: BaseQuickAdapter<*, BaseViewHolder>? = null
    /**
     * Tracks the global JCVideoPlayer mute toggle. It starts false, so the first tap on setvolumIv
     * mutes.
     */
    var isMute = false
    var curentStarView: View? = null
    /**
     * "1" means the current user follows this item's media and "-1" means not. Member info and
     * subscription results write it, and initSubType and the follow click read it.
     */
    var subType = "-1"
    /**
     * Comma-separated media ids taken from member info, for example "3,17,42".
     */
    var mediaids = ""

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityMediavideodetailBinding {
        return ActivityMediavideodetailBinding.inflate(layoutInflater)
    }

    /**
     * Wires the click handlers and the three LiveData observers, then starts the detail load that
     * every other step depends on.
     */
    override fun initView() {
        super.initView()
        newsId = intent.getStringExtra("newsId")
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.fansTv.setOnClickListener {
            // A user id above -1 counts as signed in here. Otherwise the login screen opens for a
            // result with request code 100.
            if (MMKVUtils.getUserId() > -1) {
                showLoading()
                // The server takes the list screens' code for the current state ("-1" = followed),
                // the reverse of this page's subType.
                viewModel.modifySubscriptions(if (TextUtils.equals("1", subType)) "-1" else "1", newsPub?.mediaId ?: "")
            } else {
                LoginActivity.actionStartResult(this, 100)
            }
        }
        viewModel.subMediaStrLivedata.observe(this, Observer {
            // Runs for every result, success or not, so the spinner started by the follow click
            // always ends.
            dismissLoading()
            if (it is Success) {
                // The request above sends the pre-toggle state, so on success the state flips:
                // "1" (following) becomes "-1", anything else becomes "1". A failed result leaves
                // both subType and the button unchanged.
                if (TextUtils.equals("1", subType)) {
                    subType = "-1"
                    ToastUtils.show("取消订阅")
                    binding.fansTv.text = "关注"
                    binding.fansTv.setTextColor(ContextCompat.getColor(this, R.color.white))
                    binding.fansTv.setBackgroundResource(R.drawable.shape_gradient_29_32_097)
                } else {
                    ToastUtils.show("订阅成功")
                    subType = "1"
                    binding.fansTv.text = "已关注"
                    binding.fansTv.setTextColor(
                        ContextCompat.getColor(
                            this,
                            com.garlevel.sg_news.activity.R.color.colorGray
                        )
                    )
                    binding.fansTv.setBackgroundResource(R.drawable.shape_29_gray)
                }
            }

        })
        // Member info is requested only from the detail observer, so newsPub is normally already
        // set when this runs.
        viewModel.memberInfoLiveData.observe(this, Observer {
            dismissLoading()
            if (it is Success) {
                val memberInfo = it.value
                if (memberInfo != null) {
                    mediaids = memberInfo.medias ?: ""
                    // Each id is compared exactly with the media id. With medias "3,17,42" and
                    // mediaId "17", subType becomes "1". With no match, subType keeps whatever
                    // value it already had.
                    mediaids.split(",")?.forEach {
                        if (TextUtils.equals(it, newsPub?.mediaId)) {
                            subType = "1"

                        }
                    }
                }
                // Runs on every successful result, even when memberInfo is null, so the button
                // always shows the current subType.
                initSubType(false)
            }
        })
        binding.setvolumIv.setOnClickListener {
            // Each tap flips both the icon and the player's mute state. For example, false becomes
            // true, shows jingyin_yes_img and calls setMute.
            if (isMute) {
                isMute = false
                binding.setvolumIv.setImageResource(R.drawable.jingyin_no_img)
                JCVideoPlayer.setUNMute()
            } else {
                isMute = true
                binding.setvolumIv.setImageResource(R.drawable.jingyin_yes_img)
                JCVideoPlayer.setMute()
            }
        }

        // The main result. It stores the bean, fills the header and player, and hands
        // recommendations to initCommenNews.
        viewModel.mediaNewDetailLiveData.observe(this, Observer {
            dismissLoading()
            if (it is Success) {
                newsPub = it.value?.data

                // The subscription state is fetched only for a user id above 0. Otherwise the
                // button keeps its layout default until a follow succeeds.
                if (MMKVUtils.getUserId() > 0) {
                    viewModel.getMemberInfo()
                }
                // The logo URL is the logo path and logo name joined by "/", loaded rounded with
                // an 18dp radius.
                ImageLoaderUtil.loadRoundImage(
                    "${newsPub?.logoimgpath}/${newsPub?.logoimgname}",
                    binding.sglogoIv,
                    resources.getDimensionPixelSize(R.dimen.dp_18), true,
                    R.drawable.icon_sgimg
                )
                binding.newtitleTv.text = newsPub?.title
                binding.author.text = newsPub?.source
                binding.authorinfoTv.text = "${newsPub?.author}｜${newsPub?.publishTime}"
                // Plays only the first entry of vidioList. A null or empty list or null fields
                // turn into the text "null" inside the URL.
                binding.videocontroller1.setUp(
                    "${newsPub?.vidioList?.firstOrNull()?.filePath}/${newsPub?.vidioList?.firstOrNull()?.fileName}",
                    JCVideoPlayer.SCREEN_LAYOUT_LIST, ""
                )

                // The thumbnail URL joins faceImgPath, the IMG_SIZE_M segment and faceImgName with
                // no separators added, the same pattern the recommended rows use.
                ImageLoaderUtil.loadRoundImage(
                    newsPub?.faceImgPath + PublicValue.IMG_SIZE_M + newsPub?.faceImgName,
                    binding.videocontroller1.thumbImageView,
                    resources.getDimensionPixelSize(R.dimen.dp_6), true,
                    R.drawable.icon_default_img
                )

                //推荐
                it.value?.recommend?.run {
                    // The list is built only when recommend is non-null. An empty list still makes
                    // the section title and icon visible.
                    initCommenNews(this)
                }
            }
        })
        showLoading()
        viewModel.getMediaNewsDetail(newsId!!)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

        }
    }

    /**
     * about video news
     */
    fun initCommenNews(list: ArrayList<NewsPub>) {
        // Reveals the related-news header, which stays in its layout visibility until
        // recommendations arrive.
        binding.abouttileTv.visibility = View.VISIBLE
        binding.abouttileIcon.visibility = View.VISIBLE
        // The adapter holds the passed list as its data, so row clicks index into that same list.
        commenAdapter =
            object : BaseQuickAdapter<NewsPub, BaseViewHolder>(
                R.layout.recycle_tuijain_item,
                data = list
            ) {
                override fun convert(helper: BaseViewHolder, item: NewsPub) {
                    helper.setText(R.id.newstitle_tv, item.shorttitle)
                    helper.setText(
                        R.id.author_tv,
                        item.source + "｜" + MyDateUtilts.formatDate(item.publishtime)
                    )
                    // The review count shows only when positive. A count of 0 leaves the field
                    // blank instead of showing "0".
                    if (item.newsPubExt.reviewcount > 0) {
                        helper.setText(R.id.issue_num, item.newsPubExt.reviewcount.toString())
                    } else {
                        helper.setText(R.id.issue_num, "")

                    }
                    ImageLoaderUtil.loadRoundImage(
                        item.newsPubExt?.faceimgpath + PublicValue.IMG_SIZE_M + item.newsPubExt?.faceimgname,
                        helper.getView(R.id.newsimg_iv),
                        resources.getDimensionPixelSize(R.dimen.dp_6), true,
                        R.drawable.icon_default_img
                    )
                }
            }
        binding.aboutnewsRcy.adapter = commenAdapter
        binding.aboutnewsRcy.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Each row gets 2dp of space above and below. A 0.5dp #E5E5E5 line is drawn at the bottom
        // edge of every visible child, inset 14dp on both sides.
        binding.aboutnewsRcy.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                resources?.run {
                    val size = resources.getDimensionPixelSize(R.dimen.dp_2)
                    outRect.set(0, size, 0, size)

                }
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                // Covers every attached child, the last one included, so a line also appears under
                // the final row.
                for (i in 0..parent.childCount - 1) {
                    val child: View = parent.getChildAt(i) //获取控件item
                    val location = IntArray(2)
                    child.getLocationOnScreen(location)
                    val height =
                        resources?.getDimensionPixelSize(R.dimen.dp_0_5) ?: 0 // 分割线高度
                    val left: Float = (child.getLeft()
                            + (resources?.getDimensionPixelSize(R.dimen.dp_14) ?: 0)).toFloat()
                    val right: Float = (child.getRight()
                            - (resources?.getDimensionPixelSize(R.dimen.dp_14) ?: 0)).toFloat()
                    val top: Float = child.getBottom().toFloat()
                    val bottom: Float = top + height
                    val p = Paint()
                    p.style = Paint.Style.FILL_AND_STROKE
                    p.color = Color.parseColor("#E5E5E5")
                    c.drawRect(left, top, right, bottom, p)

                }
            }

        })
        // Opens NewsDetailActivity with the row's newsid as a string and a thumbnail URL built the
        // same way convert builds it.
        commenAdapter?.setOnItemClickListener { adapter, view, position ->
            var newsidstr = (adapter.data[position] as NewsPub).newsPubExt.newsid.toString()
            val imgurl =
                (adapter.data[position] as NewsPub).newsPubExt.faceimgpath + PublicValue.IMG_SIZE_M + (adapter.data[position] as NewsPub).newsPubExt.faceimgname
            NewsDetailActivity.startAction(this, newsidstr, imgurl)

        }
    }

    /**
     * "-1" shows the gradient "关注" style. Any other value, "1" included, shows the gray "已关注"
     * style, the same pair the subscription observer sets by hand.
     */
    fun initSubType(istoast: Boolean) {
        if (TextUtils.equals("-1", subType)) {
            binding.fansTv.text = "关注"
            binding.fansTv.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.fansTv.setBackgroundResource(R.drawable.shape_gradient_29_32_097)
        } else {
            binding.fansTv.text = "已关注"
            binding.fansTv.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.garlevel.sg_news.activity.R.color.colorGray
                )
            )
            binding.fansTv.setBackgroundResource(R.drawable.shape_29_gray)
        }
    }

    companion object {
        /**
         * The only way shown to open this screen. It puts the id under the "newsId" key that
         * initView reads.
         */
        fun startAction(fromcontext: Context, newsId: String) {
            val intent = Intent(fromcontext, MediaVideoDetailActivity::class.java)
            intent.putExtra("newsId", newsId)
            fromcontext.startActivity(intent)
        }
    }

    /**
     * Releases every JCVideoPlayer instance so playback does not continue after the screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        JCVideoPlayer.releaseAllVideos()
    }
}
