/*
 * Shows one article's detail screen: it reads an id and a name from the launching intent, asks
 * ArticViewModel for the article, then fills the title, source, logo, recommended list, review
 * list and a WebView body from the result. The WebView first loads a local asset page, and the
 * article HTML is pushed into it by a setNoticeContent script call once both the page has finished
 * and the article has arrived, whichever comes second. Support toggles, comment posting and
 * per-review support go out through the view model and come back through LiveData observers that
 * update icons, tags and lists. Text-to-speech through SpeakUtils reads the article content, and
 * ttsListener callbacks switch between the static and animated play views.
 */
package com.garlevel.sgnews.ui.home

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.tts.client.SpeechError
import com.baidu.tts.client.SpeechSynthesizerListener
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.biz.oversea.baselib.log.LogUtils
import com.biz.oversea.baselib.popwindow.DialogConfirmorcancelInterface
import com.biz.oversea.baselib.toast.ToastUtils
import com.biz.oversea.netlib.util.Success
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.ArticBean
import com.garlevel.sgnews.bean.NewsPub
import com.garlevel.sgnews.bean.ReviewBean
import com.garlevel.sgnews.databinding.ActivityNewsDetailBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.dialog.CommentDialog
import com.garlevel.sgnews.ui.dialog.ShareDialog
import com.garlevel.sgnews.ui.home.viewmodel.ArticViewModel
import com.garlevel.sgnews.ui.login.LoginActivity
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.MyDateUtilts
import com.garlevel.sgnews.utils.SpeakUtils
import com.garlevel.sgnews.utils.PublicValue
import com.garlevel.sgnews.utils.escapedForScript
import com.garlevel.sgnews.view.GifTarget
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb

import java.util.ArrayList

/**
 * Fields hold the state shared between click handlers, LiveData observers, the WebView client and
 * the speech callbacks.
 */
class EPagerNewsDetailAcitivity : BaseUserVMActivity<ArticViewModel, ActivityNewsDetailBinding>() {

    /**
     * Read from the "aid" extra; when null, the support, review-list and comment actions do
     * nothing, while the detail request falls back to an empty string.
     */
    var aid: String? = null
    var pSName: String? = null

    var speakUtils: SpeakUtils? = null
    var newsPub: ArticBean? = null
    /**
     * Set once the asset page finishes loading; together with isloaded it makes the content script
     * run exactly once, from whichever of the two paths arrives last.
     */
    var isloadfinish = false
    var isloaded = false
    var isBoFang = false
    var giftarget: GifTarget? = null
    var commenAdapter: BaseQuickAdapter<*, BaseViewHolder>? = null
    var plAdapter: BaseQuickAdapter<ReviewBean, BaseViewHolder>? = null
    /**
     * 0 selects the not-supported icon; any other value selects the supported icon and plays the
     * scale animation. Flipped between 0 and 1 locally on each successful support response.
     */
    var supported: Int = 0
    var commentDialog: CommentDialog? = null
    /**
     * True while no utterance is in progress (at start and after finish or error); decides whether
     * a play tap resumes speech or starts a new one from the article text.
     */
    var isbofanfinish = true
    /**
     * Index returned by MMKVUtils.isShoucang for this aid, -1 when nothing is stored; refreshed by
     * initshoucang.
     */
    var shoucanindex = -1
    /**
     * The star view and review from the last review-star tap, kept so the reviewaddSuportLiveData
     * observer knows which row to update when the response arrives.
     */
    var curentStarView: View? = null
    var curentReview: ReviewBean? = null


    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityNewsDetailBinding {
        return ActivityNewsDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // Both extras are put by startAction in the companion object.
        aid = intent.getStringExtra("aid")
        pSName = intent.getStringExtra("pSName")
    }


    override fun initView() {
        super.initView()
        initWebView()
        binding.backIv.setOnClickListener {
            finish()
        }

        // A user id above -1 counts as logged in; otherwise LoginActivity is opened with request
        // code 100.
        binding.starIv.setOnClickListener {
            if (MMKVUtils.getUserId() > -1) {
                if (null != aid) {
                    showLoading()
                    viewModel.addNewsSuport(aid!!)
                }
            } else {
                LoginActivity.actionStartResult(this, 100)
            }
        }
        binding.newplIv.setOnClickListener {
            if (null != aid) {
                // reviewCount is compared as a string, with null treated as "0"; for example "3"
                // opens the review list while "0" only shows a toast.
                if ((newsPub?.reviewCount ?: "0") == "0") {
                    ToastUtils.show("还没有任何评论哟")

                    return@setOnClickListener
                }
                IssueListActivity.actionStart(this@EPagerNewsDetailAcitivity, aid!!, 1)
            }
        }
        // Removes the stored entry at shoucanindex if present, otherwise wraps whatever newsPub
        // holds at tap time in a NewsPub and stores it; initshoucang then re-reads the index so
        // the icon and shoucanindex stay in step.
        binding.shoucangIv.setOnClickListener {
            if (shoucanindex > -1) {
                MMKVUtils.removeShoucang(shoucanindex)
                ToastUtils.show("已取消收藏")
            } else {
                val newsPub = NewsPub()
                newsPub.articBean = this.newsPub
                MMKVUtils.setShoucang(newsPub)
                ToastUtils.show("已收藏")
            }
            initshoucang()
        }
        // ttsListener is passed in so synthesizer callbacks reach this activity's play views and
        // isbofanfinish.
        speakUtils = SpeakUtils(this, ttsListener())

        // The returned GifTarget is kept so click handlers and speech callbacks can pause and
        // resume the animation.
        giftarget = Glide.with(this).load(R.drawable.bofang).into(GifTarget(binding.bofangGiftIv))

        binding.backIv.setOnClickListener {
            finish()
        }
        // Swaps to the animated view, then resumes if an utterance is in progress, or else speaks
        // the content with "，" turned into "。", spaces removed and "。" appended; for example "A，B
        // C" is spoken as "A。BC。".
        binding.bofangIv.setOnClickListener {
            isBoFang = true
            giftarget?.resumePlaying()
            binding.bofangGiftIv.visibility = View.VISIBLE
            binding.bofangIv.visibility = View.GONE
            if (!isbofanfinish) {
                speakUtils?.resumeSpeak()
            } else {
                speakUtils?.newJavaSpeak(newsPub?.content?.replace("，", "。")?.replace(" ", "") + "。")
            }
        }
        // pauseSpeak is called only while an utterance is in progress; otherwise only the views
        // swap back.
        binding.bofangGiftIv.setOnClickListener {
            isBoFang = false
            giftarget?.pausePlaying()
            binding.bofangGiftIv.visibility = View.GONE
            binding.bofangIv.visibility = View.VISIBLE
            if (!isbofanfinish) {
                speakUtils?.pauseSpeak()
            }
        }
        // The dialog's dataobj string is mapped to a SHARE_MEDIA value; a key matching none of the
        // five leaves media null. The shared link is built from PublicValue.BASEURL, aid and
        // pSName, and the article title serves as both title and description.
        binding.shareIv.setOnClickListener {
            ShareDialog().setconfimrLister(object : DialogConfirmorcancelInterface<ShareDialog> {
                override fun onconfirmClick(dialog: ShareDialog, dataobj: Any?) {
                    var media: SHARE_MEDIA? = null
                    if (TextUtils.equals("wx", java.lang.String.valueOf(dataobj))) {
                        media = SHARE_MEDIA.WEIXIN
                    }
                    if (TextUtils.equals("qq", java.lang.String.valueOf(dataobj))) {
                        media = SHARE_MEDIA.QQ
                    }
                    if (TextUtils.equals("sna", java.lang.String.valueOf(dataobj))) {
                        media = SHARE_MEDIA.SINA
                    }
                    if (TextUtils.equals("wxpengyou", java.lang.String.valueOf(dataobj))) {
                        media = SHARE_MEDIA.WEIXIN_CIRCLE
                    }
                    if (TextUtils.equals("wxshoucang", java.lang.String.valueOf(dataobj))) {
                        media = SHARE_MEDIA.WEIXIN_FAVORITE
                    }
                    val web: UMWeb = UMWeb(PublicValue.BASEURL + "/sgApp/shareArticle.do?aid=" + aid + "&pSName=" + pSName)
                    web.title = newsPub?.title//标题
                    web.description = newsPub?.title//描述
                    ShareAction(this@EPagerNewsDetailAcitivity)
                        .withMedia(web)
                        .setPlatform(media)
                        .share()
                }

                override fun onCancelClick(dialog: ShareDialog) {
                }
            }).show(this)
        }
        // Same logged-in check as the star; the dialog input must be non-empty and at most 200
        // characters, so 200 is accepted and 201 rejected before postComment runs.
        binding.plTxtTv.setOnClickListener {
            if (MMKVUtils.getUserId() > -1) {
                commentDialog = CommentDialog(this@EPagerNewsDetailAcitivity).setListener(object : CommentDialog.Listener {
                    override fun commentContent(content: String?) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.show("请填写评论，不能为空哦")
                            return
                        }
                        if ((content?.length ?: 0) > 200) {
                            ToastUtils.show("评论字数应小于200字")
                            return

                        }
                        showLoading()
                        viewModel.postComment(content!!, aid!!, 0, "")
                        commentDialog?.dismiss()
                    }

                })
                commentDialog?.show()
            } else {
                LoginActivity.actionStartResult(this, 100)
            }
        }
        // Any non-Success result closes the screen; on success the article replaces newsPub and
        // every header view is refreshed from it.
        viewModel.articDetailLiveData.observe(this, Observer {
            dismissLoading()
            if (it is Success) {
                newsPub = it.value?.data
                supported = newsPub?.supported ?: 0
                // reviewCount is parsed as an integer; null, non-numeric or non-positive values
                // blank the count, so "12" shows "12" while "0" or "abc" shows nothing.
                if ((newsPub?.reviewCount?.toIntOrNull() ?: 0) > 0) {
                    binding.issueNum.text = (newsPub?.reviewCount ?: 0).toString()
                } else {
                    binding.issueNum.text = ""
                }
                // The logo URL is logoimgpath + "/S_" + logoimgname, rounded with the dp_18 radius
                // and icon_sgimg as placeholder.
                ImageLoaderUtil.loadRoundImage(
                    newsPub?.logoimgpath + "/S_" + newsPub?.logoimgname,
                    binding.sglogoIv,
                    resources.getDimensionPixelSize(R.dimen.dp_18), true,
                    R.drawable.icon_sgimg
                )
                // If the page already finished but the content was not yet pushed, push it now;
                // otherwise onPageFinished does it. escapedForScript prepares the HTML for
                // placement inside the single-quoted JS string.
                if (isloadfinish && !isloaded) {
                    isloaded = true
                    binding.newWeb.loadUrl("javascript:setNoticeContent('" + newsPub!!.htmlcontent.escapedForScript() + "')")
                }
                binding.newtitleTv.text = newsPub?.title
                // These views are only made visible when their text is non-empty; nothing here
                // hides them again.
                if (!TextUtils.isEmpty(newsPub?.primerstitle)) {
                    binding.primerstitleTv.visibility = View.VISIBLE
                    binding.primerstitleTv.text = newsPub?.primerstitle
                }
                if (!TextUtils.isEmpty(newsPub?.subtitle)) {
                    binding.subtitleTv.visibility = View.VISIBLE
                    binding.subtitleTv.text = newsPub?.subtitle
                }
                binding.author.text = newsPub?.source
                binding.authorinfoTv.text = newsPub?.author + "｜" + MyDateUtilts.formatHHMMDate(newsPub?.publishtime)
                // The recommended list and its heading appear only when the response carries a
                // recommend list.
                if (it.value != null && it.value!!.recommend != null) {
                    binding.abouttileTv.visibility = View.VISIBLE
                    binding.abouttileIcon.visibility = View.VISIBLE
                    initCommenNews(it.value!!.recommend!!)
                }
                // A null listreview leaves the empty view as it was; an empty list shows it.
                if (null != newsPub?.listreview) {
                    if ((newsPub?.listreview?.size ?: 0) > 0) {
                        binding.emptyView.root.visibility = View.GONE
                        initReviewList(newsPub?.listreview!! as ArrayList<ReviewBean>)
                    } else {
                        binding.emptyView.root.visibility = View.VISIBLE
                    }
                }
                // Collection and support icons are redrawn after every successful detail load.
                initshoucang()
                initStar()
            } else {
                finish()
            }
        })
        // After a successful post, reviews are reloaded with "-1" and aid; that result arrives
        // through getReviewLiveData.
        viewModel.plLiveData.observe(this, Observer {
            dismissLoading()
            if (it is Success) {
                ToastUtils.show("评论成功")
                if (null != aid) {
                    viewModel.getNewsReview("-1", aid!!)
                }
            }
        })
        // A successful non-null list rebuilds the review adapter through initReviewList.
        viewModel.getReviewLiveData.observe(this, Observer {
            if (it is Success) {
                if (null != it.value) {
                    it.value?.let { reviews -> initReviewList(reviews) }
                } else {
                    binding.emptyView.root.visibility = View.GONE
                }
            }
        })
        // The support state is flipped locally without refetching the article, then initStar
        // redraws and animates if now supported.
        viewModel.addSuportLiveData.observe(this, Observer {
            dismissLoading()
            if (it is Success) {
                if (supported == 0) {
                    supported = 1
                } else {
                    supported = 0
                }
                initStar()
            }
        })
        // The tapped star's tag ("0" or "1", copied from item.supported in initReviewList) gives
        // the current state; tag, the item's supported and the icon all flip, and the animation
        // runs only when turning to "1". On failure curentStarView is cleared.
        viewModel.reviewaddSuportLiveData.observe(this, Observer {
            dismissLoading()
            if (it is Success) {
                if (TextUtils.equals("0", java.lang.String.valueOf(curentStarView?.tag))) {
                    curentStarView?.tag = "1"
                    curentReview?.supported = "1"
                    (curentStarView as ImageView).setImageResource(R.drawable.icon_yizan)
                    startReviewStarAnimal()
                } else {
                    curentStarView?.tag = "0"
                    curentReview?.supported = "0"
                    (curentStarView as ImageView).setImageResource(R.drawable.icon_weizan)
                }
            } else {
                curentStarView = null
            }
        })
        // Initial detail request; its result is handled by the articDetailLiveData observer above.
        showLoading()
        viewModel.getAricDetail(aid ?: "", pSName ?: "")
    }

    /**
     * Builds a new adapter over the recommend list; rows show shorttitle, "source｜date", a review
     * count blanked at zero, and an image whose URL is faceimgpath + PublicValue.IMG_SIZE_M +
     * faceimgname.
     */
    fun initCommenNews(recommend: ArrayList<NewsPub>) {
        commenAdapter = object : BaseQuickAdapter<NewsPub, BaseViewHolder>(R.layout.recycle_tuijain_item, recommend) {
            override fun convert(holder: BaseViewHolder, item: NewsPub) {
                holder.setText(R.id.newstitle_tv, item.shorttitle)
                holder.setText(R.id.author_tv, item.source + "｜" + MyDateUtilts.formatDate(item?.publishtime))
                if (item.newsPubExt.reviewcount > 0) {
                    holder.setText(R.id.issue_num, item.newsPubExt.reviewcount.toString())
                } else {
                    holder.setText(R.id.issue_num, "")
                }
                ImageLoaderUtil.loadRoundImage(
                    item.newsPubExt.faceimgpath + PublicValue.IMG_SIZE_M + item.newsPubExt.faceimgname,
                    holder.getView(R.id.newsimg_iv),
                    resources.getDimensionPixelSize(R.dimen.dp_6), true,
                    R.drawable.icon_default_img
                )
            }
        }
        binding.aboutnewsRcy.adapter = commenAdapter

        binding.aboutnewsRcy.layoutManager = LinearLayoutManager(this@EPagerNewsDetailAcitivity, LinearLayoutManager.VERTICAL, false)
        // Gives each row dp_2 spacing above and below, and draws a dp_0_5-tall #E5E5E5 bar just
        // under each visible child, inset by dp_14 on both sides.
        binding.aboutnewsRcy.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val mSpacing = resources?.getDimensionPixelSize(R.dimen.dp_2) ?: 0
                outRect.set(0, mSpacing, 0, mSpacing)
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                val count = parent.childCount
                for (i in 0..count - 1) {
                    val v = parent.getChildAt(i)
                    val location = IntArray(2)
                    v.getLocationOnScreen(location)
                    val linewidth = resources?.getDimensionPixelSize(R.dimen.dp_0_5) ?: 0
                    val mLeft = v.left + (resources?.getDimensionPixelSize(R.dimen.dp_14) ?: 0)
                    val mRight = v.right - (resources?.getDimensionPixelSize(R.dimen.dp_14) ?: 0)
                    val mTop = v.bottom + 0;//距离上边的距离 为0，这样就可以正好画在下划线上了
                    val rect = RectF(mLeft.toFloat(), mTop.toFloat(), mRight.toFloat(), (mTop + linewidth).toFloat())
                    //创建画笔
                    val p = Paint()
                    p.style = Paint.Style.FILL_AND_STROKE;
                    //设置# 号后面的十六进制就是颜色
                    p.color = Color.parseColor("#E5E5E5")
                    c.drawRect(
                        rect.left, rect.top, rect.right,
                        rect.bottom, p
                    );
                }
            }
        })
        // Opens NewsDetailActivity with the row's news id and the same image URL the row displays.
        commenAdapter?.setOnItemClickListener { adapter, view, position ->
            val newsPub = adapter.data.get(position) as NewsPub
            NewsDetailActivity.startAction(this@EPagerNewsDetailAcitivity, newsPub.newsPubExt.newsid.toString(), newsPub.newsPubExt.faceimgpath + PublicValue.IMG_SIZE_M + newsPub.newsPubExt.faceimgname)

        }
    }

    /**
     * Shows the empty view for an empty list and hides it otherwise, then rebuilds the review
     * adapter over the given list.
     */
    fun initReviewList(reviewlist: ArrayList<ReviewBean>) {
        if (reviewlist.size == 0) {
            binding.emptyView.root.visibility = View.VISIBLE

        } else {
            binding.emptyView.root.visibility = View.GONE
        }
        plAdapter = object : BaseQuickAdapter<ReviewBean, BaseViewHolder>(R.layout.recycle_pl_item, reviewlist) {
            override fun convert(holder: BaseViewHolder, item: ReviewBean) {

                holder.setText(R.id.username_tv, item.username)
                holder.setText(R.id.content_tv, item.body)
                holder.setText(R.id.time_tv, MyDateUtilts.formatDate(item?.createtime))
                if (TextUtils.equals("1", item.supported)) {
                    holder.getView<ImageView>(R.id.star_iv).setImageResource(R.drawable.icon_yizan)
                } else {
                    holder.getView<ImageView>(R.id.star_iv).setImageResource(R.drawable.icon_weizan)
                }
                // The tag carries item.supported so the support response observer can read the
                // current state from the view alone.
                holder.getView<ImageView>(R.id.star_iv).tag = item.supported
                if (TextUtils.isEmpty(item.userphoto)) {
                    holder.getView<ImageView>(R.id.userhead_iv).setImageResource(R.drawable.icon_default_head)
                } else {
                    ImageLoaderUtil.loadRoundImage(item.userphoto, holder.getView<ImageView>(R.id.userhead_iv), resources.getDimensionPixelSize(R.dimen.dp_18), true, R.drawable.icon_default_head)
                }
            }
        }
        binding.plRcy.adapter = plAdapter
        binding.plRcy.layoutManager = LinearLayoutManager(this@EPagerNewsDetailAcitivity, LinearLayoutManager.VERTICAL, false)

        // Only star_iv child clicks are registered; the view and item are recorded before the
        // request so the response observer can update the right row.
        plAdapter?.addChildClickViewIds(R.id.star_iv)
        plAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.star_iv -> {
                    curentStarView = view
                    curentReview = adapter.data.get(position) as ReviewBean
                    showLoading()
                    val id = (adapter.data.get(position) as ReviewBean).id
                    if (id != null) {
                        viewModel.reviewaddNewsSuport(id)
                    }
                }
            }
        }

    }

    /**
     * Looks up this aid with an empty first argument; -1 means not stored and selects the unfilled
     * icon.
     */
    fun initshoucang() {
        shoucanindex = MMKVUtils.isShoucang("", aid)
        if (shoucanindex > -1) {
            binding.shoucangIv.setImageResource(R.drawable.icon_yishoucang)
        } else {
            binding.shoucangIv.setImageResource(R.drawable.icon_shoucang)
        }
    }

    /**
     * Scales the star from 1 to 1.5 and back over 500 ms at a linear rate, on both axes.
     */
    fun startStarAnimal() {
        val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 1.5f, 1f)
        valueAnimator.addUpdateListener {
            var value: Float = it.getAnimatedValue() as Float

            binding.starIv.scaleX = value
            binding.starIv.scaleY = value
        }
        valueAnimator.duration = 500
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.start()
    }

    /**
     * Same animation as startStarAnimal, applied to curentStarView; if that view is null when an
     * update fires, the update changes nothing.
     */
    fun startReviewStarAnimal() {
        val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 1.5f, 1f)
        valueAnimator.addUpdateListener {
            var value: Float = it.getAnimatedValue() as Float

            curentStarView?.scaleX = value
            curentStarView?.scaleY = value
        }
        valueAnimator.duration = 500
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.start()
    }

    /**
     * JavaScript is enabled because the content arrives through a setNoticeContent script call and
     * the page talks back through jsObj; zoom and caching are off.
     */
    fun initWebView() {
        val webSettings = binding.newWeb.getSettings()
        webSettings.setJavaScriptEnabled(true)
        webSettings.setSupportZoom(false)
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        // Stored font size 0, 1 and 2 map to NORMAL, SMALLER and LARGER; any other value keeps the
        // WebView default.
        if (MMKVUtils.getFontsize() == 0) {
            webSettings.setTextSize(WebSettings.TextSize.NORMAL)
        }
        if (MMKVUtils.getFontsize() == 1) {
            webSettings.setTextSize(WebSettings.TextSize.SMALLER)
        }
        if (MMKVUtils.getFontsize() == 2) {
            webSettings.setTextSize(WebSettings.TextSize.LARGER)
        }
        binding.newWeb.setScrollContainer(false)
        binding.newWeb.setVerticalScrollBarEnabled(false)
        binding.newWeb.setHorizontalScrollBarEnabled(false)
        // Exposes JSInterface's annotated methods to page scripts under the name jsObj.
        binding.newWeb.addJavascriptInterface(JSInterface(), "jsObj")
        binding.newWeb.setWebViewClient(xWebViewClientent())
        // The asset page must finish loading before content can be pushed; onPageFinished handles
        // that step.
        binding.newWeb.loadUrl("file:///android_asset/load.html")

    }

    /**
     * Methods annotated with JavascriptInterface are invoked by page scripts on a WebView thread,
     * not the main thread, which is why showBigPic posts its work with runOnUiThread.
     */
    inner class JSInterface {
        //显示图片
        @JavascriptInterface
        fun showBigPic(url: String) {
            runOnUiThread {
                var intent = Intent(this@EPagerNewsDetailAcitivity, ShowImageActivity::class.java)
                intent.putExtra("imgSrc", url)
                startActivity(intent)
            }
        }

        //播放视频
        @JavascriptInterface
        fun playVideo(url: String) {
            var intent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse(url)
            intent.setDataAndType(uri, "video/mp4")
            startActivity(intent)
        }

        @JavascriptInterface
        fun userinfo(): String {
            // Returns the stored user info JSON string to the calling page script.
            return MMKVUtils.getUserInfoJSon()
        }

        /**
         * Opens a new instance of this screen for newsId with the current pSName; any exception
         * from the launch is swallowed.
         */
        @JavascriptInterface
        fun showHotNews(newsId: Int, type: Int, infoType: Int, shorttitle: String, digest: String, faceimgpath: String, faceimgname: String, reviewcount: Int) {
            var newsPub = NewsPub()
            newsPub.id = newsId
            newsPub.newsPubExt.type = type
            newsPub.newsPubExt.infotype = infoType
            newsPub.shorttitle = shorttitle
            newsPub.digest = digest
            newsPub.newsPubExt.faceimgpath = faceimgpath
            newsPub.newsPubExt.faceimgname = faceimgname
            newsPub.newsPubExt.reviewcount = reviewcount
            try {
                startAction(this@EPagerNewsDetailAcitivity, newsId.toString(), pSName!!)

            } catch (e: Exception) {

            }
        }

        @JavascriptInterface
        fun showText(text: String) {
        }

        @JavascriptInterface
        fun speakDetail(text: String) {
        }

        @JavascriptInterface
        fun pauseDetail() {
        }

        @JavascriptInterface
        fun resumeDetail() {
        }
    }

    /**
     * Every navigation the page starts is handed to LinkDetailActivity with its URL, and this
     * screen finishes; returning true keeps the WebView from loading it.
     */
    inner class xWebViewClientent : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            var intent = Intent(this@EPagerNewsDetailAcitivity, LinkDetailActivity::class.java)
            intent.putExtra("url", url)
            startActivity(intent)
            finish()
            return true
        }

        /**
         * Mirror of the check in the detail observer: push the content here only if the article
         * has already arrived and was not pushed yet.
         */
        override fun onPageFinished(view: WebView, url: String) {
            isloadfinish = true
            if (null != newsPub && !isloaded) {
                isloaded = true
                binding.newWeb.loadUrl("javascript:setNoticeContent('" + newsPub?.htmlcontent?.escapedForScript() + "')")
            }
        }

    }

    /**
     * 0 shows the unsupported icon; any other value shows the supported icon and plays the scale
     * animation.
     */
    fun initStar() {
        if (supported == 0) {
            binding.starIv.setImageResource(R.drawable.icon_weizan)
        } else {
            binding.starIv.setImageResource(R.drawable.icon_yizan)
            startStarAnimal()
        }
    }

    override fun onDestroy() {
        // The synthesizer is released before the base class tears the activity down.
        speakUtils?.releaseSpeak()
        super.onDestroy()

    }

    /**
     * Speech state is set directly in each callback, while view and animation changes are posted
     * with runOnUiThread.
     */
    inner class ttsListener : SpeechSynthesizerListener {
        override fun onSynthesizeStart(utteranceId: String?) {
            LogUtils.e(utteranceId)

        }

        override fun onSynthesizeDataArrived(utteranceId: String?, audioData: ByteArray?, progress: Int, engineType: Int) {
        }

        override fun onSynthesizeFinish(utteranceId: String?) {
            LogUtils.e(utteranceId)
        }

        /**
         * Marks an utterance as in progress so the next play tap resumes instead of restarting.
         */
        override fun onSpeechStart(utteranceId: String?) {
            LogUtils.e(utteranceId)
            isbofanfinish = false
            runOnUiThread {
                isBoFang = true
                giftarget?.resumePlaying()
            }
        }

        override fun onSpeechProgressChanged(utteranceId: String?, progress: Int) {
            LogUtils.e(utteranceId)
        }

        /**
         * Marks speech as finished and restores the static play view, so the next tap starts a
         * fresh utterance from the article text.
         */
        override fun onSpeechFinish(utteranceId: String?) {
            LogUtils.e(utteranceId)
            isbofanfinish = true
            runOnUiThread {
                isBoFang = false
                giftarget?.pausePlaying()
                binding.bofangGiftIv.visibility = View.GONE
                binding.bofangIv.visibility = View.VISIBLE
            }
        }

        override fun onError(utteranceId: String?, error: SpeechError?) {
            // An error is handled the same way as a normal finish, resetting the flags and views.
            onSpeechFinish(utteranceId)
        }
    }

    companion object {
        /**
         * Puts the aid and pSName extras that initData reads when the new screen starts.
         */
        fun startAction(fromcontext: Context, aid: String, pSName: String) {
            var intent = Intent(fromcontext, EPagerNewsDetailAcitivity::class.java)
            intent.putExtra("aid", aid)
            intent.putExtra("pSName", pSName)
            fromcontext.startActivity(intent)
        }
    }
}
