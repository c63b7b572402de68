/*
 * Shows one news article and lets the reader like, comment on, share, favourite and listen to it.
 * The news id and image URL arrive as intent extras, the detail is requested through the view
 * model, and the LiveData observers fill in the title, source, recommended news and comments. The
 * body is shown in a WebView that loads a local asset page; it is injected by a JavaScript call
 * from whichever comes second, the page finishing or the detail arriving, with isloadfinish and
 * isloaded coordinating the two paths. Speech playback of the body is driven both by the play and
 * pause buttons and by synthesizer callbacks, which share isbofanfinish and the GIF target.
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
import com.garlevel.sgnews.bean.NewsPub
import com.garlevel.sgnews.bean.ReviewBean
import com.garlevel.sgnews.databinding.ActivityNewsDetailBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.dialog.CommentDialog
import com.garlevel.sgnews.ui.dialog.ShareDialog
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel
import com.garlevel.sgnews.ui.login.LoginActivity
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.MyDateUtilts
import com.garlevel.sgnews.utils.PublicValue
import com.garlevel.sgnews.utils.SpeakUtils
import com.garlevel.sgnews.utils.escapedForScript
import com.garlevel.sgnews.view.GifTarget
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class NewsDetailActivity : BaseUserVMActivity<NewsViewModel, ActivityNewsDetailBinding>() {

    /**
     * Animated play indicator; it is resumed and paused by the play buttons and by the speech
     * callbacks, and stays null-safe before initView.
     */
    var giftarget: GifTarget? = null
    /**
     * Article like state: 0 means not liked and any other value means liked. It is set from the
     * detail response, flipped locally on each successful like request, and read by initStar.
     */
    var supported: Int = 0
    /**
     * Null until the detail response arrives; onPageFinished uses null to tell that the data has
     * not come yet.
     */
    var newsPub: NewsPub? = null
    /**
     * Set once the local page has finished loading, so the detail observer knows it may inject the
     * body.
     */
    var isloadfinish = false
    /**
     * Guards the body injection so it happens at most once, whichever of the two paths runs
     * second.
     */
    var isloaded = false
    var isBoFang = false
    var commenAdapter: BaseQuickAdapter<NewsPub, BaseViewHolder>? = null
    var plAdapter: BaseQuickAdapter<ReviewBean, BaseViewHolder>? = null
    /**
     * The comment star view and its review whose like request is in flight; the
     * reviewaddSuportLiveData observer updates exactly these.
     */
    var curentStarView: View? = null
    var curentReview: ReviewBean? = null
    var newsId: String? = null
    var imgurl: String? = null
    var commentDialog: CommentDialog? = null
    /**
     * True while no utterance is in progress. It starts true, so the first play click starts a new
     * speech rather than resuming; onSpeechStart clears it and onSpeechFinish or onError sets it
     * again.
     */
    var isbofanfinish: Boolean = true
    var speakUtils: SpeakUtils? = null
    /**
     * Index of this news in the stored favourites, or -1 when it is not favourited; initshoucang
     * refreshes it after every change.
     */
    var shoucanindex = -1
    var htmlstr =
        "<html><head><meta http-equiv=\\'Content-Type\\' content=\\'text/html; charset=utf-8\\'/><meta content=\\'width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0;\\' name=\\'viewport\\' /><meta name=\\'apple-mobile-web-app-capable\\' content=\\'yes\\'><meta name=\\'apple-mobile-web-app-status-bar-style\\' content=\\'black\\'><link rel=\\'stylesheet\\' type=\\'text/css\\' /><style type=\\'text/css\\'> .color{color:#576b95;} text-align:justify</style></head><body><div id=\\'content\\'>"
    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityNewsDetailBinding {
        return ActivityNewsDetailBinding.inflate(layoutInflater)
    }


    /**
     * Only these two extras are read; newsId is force-unwrapped when the detail is requested at
     * the end of initView, so the screen must be started with it, as startAction does.
     */
    override fun initData() {
        super.initData()
        newsId = intent.getStringExtra("newsId")
        imgurl = intent.getStringExtra("imgurl")
    }

    override fun initView() {
        super.initView()
        // The listener is an inner class, so synthesizer callbacks can update this screen's play
        // state and buttons.
        speakUtils = SpeakUtils(this, ttsListener())
        initWebView()
        giftarget =
            Glide.with(this).load(R.drawable.bofang).into(GifTarget(binding.bofangGiftIv));
        binding.backIv.setOnClickListener {
            finish()
        }
        // Liking requires a signed-in user, meaning a stored user id above -1; otherwise the login
        // screen is opened for result with request code 100.
        binding.starIv.setOnClickListener {
            if (MMKVUtils.getUserId() > -1) {
                newsId?.let {
                    showLoading()
                    viewModel.addNewsSuport(it)
                }

            } else {
                LoginActivity.actionStartResult(this, 100)
            }

        }
        // Starts a new speech when the previous one finished, otherwise resumes. The body is
        // reshaped first: full-width commas become full-width periods, spaces are removed and a
        // period is appended, so "你好，世界 a" is spoken as "你好。世界a。".
        binding.bofangIv.setOnClickListener {
            isBoFang = true
            giftarget?.resumePlaying()
            binding.bofangGiftIv.visibility = View.VISIBLE
            binding.bofangIv.visibility = View.GONE
            if (isbofanfinish) {
                speakUtils?.newJavaSpeak(
                    newsPub?.body?.replace("，", "。")?.replace(" ", "") + "。"
                )
            } else {
                speakUtils?.resumeSpeak()
            }

        }
        // Pause only reaches the synthesizer while an utterance is in progress; otherwise it just
        // swaps the buttons and stops the GIF.
        binding.bofangGiftIv.setOnClickListener {
            isBoFang = false
            giftarget?.pausePlaying()
            binding.bofangGiftIv.visibility = View.GONE
            binding.bofangIv.visibility = View.VISIBLE
            if (!isbofanfinish) {
                speakUtils?.pauseSpeak()
            }
        }
        binding.shareIv.setOnClickListener {
            val shareDialog = ShareDialog()
            shareDialog.setconfimrLister(object :
                DialogConfirmorcancelInterface<ShareDialog> {
                // Maps the dialog's key to a share platform; a key matching none of the five
                // leaves sharemedia null, and that is passed to setPlatform as is. The shared link
                // is BASEURL plus the share path and newsId, the title and description both use
                // shorttitle, and the thumbnail comes from the imgurl extra.
                override fun onconfirmClick(dialog: ShareDialog, dataobj: Any?) {
                    //分享
                    var sharemedia: SHARE_MEDIA? = null
                    if (TextUtils.equals("wx", dataobj.toString())) {
                        sharemedia = SHARE_MEDIA.WEIXIN
                    }
                    if (TextUtils.equals("qq", dataobj.toString())) {
                        sharemedia = SHARE_MEDIA.QQ
                    }
                    if (TextUtils.equals("sna", dataobj.toString())) {
                        sharemedia = SHARE_MEDIA.SINA
                    }
                    if (TextUtils.equals("wxpengyou", dataobj.toString())) {
                        sharemedia = SHARE_MEDIA.WEIXIN_CIRCLE
                    }
                    if (TextUtils.equals("wxshoucang", dataobj.toString())) {
                        sharemedia = SHARE_MEDIA.WEIXIN_FAVORITE
                    }
                    val web =
                        UMWeb(PublicValue.BASEURL + "/sgApp/shareNews.do?newsid=" + newsId)
                    web.title = newsPub?.shorttitle//标题
                    web.description = newsPub?.shorttitle //描述
                    val thumb = UMImage(this@NewsDetailActivity, imgurl)
                    web.thumb = thumb //缩略图
                    ShareAction(this@NewsDetailActivity).withMedia(web)
                        .setPlatform(sharemedia)
                        .share()
                }

                override fun onCancelClick(dialog: ShareDialog) {


                }
            }).show(this)
        }
        // Commenting requires sign-in. Input is checked before posting: empty text shows a toast,
        // and so does anything longer than 200 characters (200 passes, 201 is rejected). Valid
        // text is posted and the dialog closed.
        binding.plTxtTv.setOnClickListener {
            if (MMKVUtils.getUserId() > -1) {

                commentDialog = CommentDialog(this).setListener(object :
                    CommentDialog.Listener {
                    override fun commentContent(content: String?) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.show("请填写评论，不能为空哦")
                        } else {
                            if ((content?.length ?: 0) > 200) {
                                ToastUtils.show("评论字数应小于200字")
                            } else {
                                showLoading()
                                viewModel.postComment(content!!, newsId!!, 0, "")
                                commentDialog?.dismiss()
                            }
                        }
                    }
                })
                commentDialog?.show();
            } else {
                LoginActivity.actionStartResult(this, 100)
            }

        }

        // The full comment list opens only when the last loaded detail reports comments; before
        // the detail arrives newsPub is null, the count falls back to 0 and only the toast is
        // shown.
        binding.newplIv.setOnClickListener {
            newsId?.let {
                var reviewcount = newsPub?.newsPubExt?.reviewcount ?: 0
                if (reviewcount == 0) {
                    ToastUtils.show("还没有任何评论哟")
                } else {
                    IssueListActivity.actionStart(this, it, 0)
                }
            }

        }
        // Toggles the favourite in local storage, then initshoucang re-reads the index so the icon
        // and shoucanindex match what was stored.
        binding.shoucangIv.setOnClickListener {
            if (shoucanindex > -1) {
                MMKVUtils.removeShoucang(shoucanindex)
                ToastUtils.show("已取消收藏")

            } else {
                MMKVUtils.setShoucang(newsPub)
                ToastUtils.show("已收藏")
            }
            initshoucang()

        }

        // Any result other than Success closes the screen, so a failed detail request never leaves
        // a half-filled page.
        viewModel.newDetailLiveData.observe(this, Observer {
            dismissLoading();
            when (it) {
                is com.biz.oversea.netlib.util.Success -> {

                    newsPub = it.value?.data
                    supported = newsPub?.supported ?: 0
                    var reviewcount = newsPub?.newsPubExt?.reviewcount ?: 0
                    // A count of 0 leaves the badge blank instead of showing "0".
                    if (reviewcount > 0) {
                        binding.issueNum.text = (newsPub?.newsPubExt?.reviewcount ?: 0).toString()
                    } else {
                        binding.issueNum.text = ""
                    }
                    // The logo URL is logoimgpath, then "/S_", then logoimgname.
                    ImageLoaderUtil.loadRoundImage(
                        newsPub?.newsPubExt?.logoimgpath + "/S_" + newsPub?.newsPubExt?.logoimgname,
                        binding.sglogoIv,
                        resources.getDimensionPixelSize(R.dimen.dp_18), true, R.drawable.icon_sgimg
                    )

                    // 网页已加载完成时，在此注入正文
                    if (isloadfinish && !isloaded) {
                        isloaded = true;
                        // The detail arrived after the page loaded, so it is injected here;
                        // onPageFinished covers the other order. The body goes through
                        // escapedForScript and is passed as a single-quoted string to the page's
                        // setNoticeContent.
                        binding.newWeb.loadUrl("javascript:setNoticeContent('${newsPub!!.htmlbody.escapedForScript()}')")
                    }
                    // Falls back to shorttitle when title is null.
                    binding.newtitleTv.text = newsPub?.title ?: newsPub?.shorttitle
                    binding.author.text = newsPub?.source
                    binding.authorinfoTv.text =
                        newsPub?.author + "｜" + MyDateUtilts.formatHHMMDate(newsPub?.publishtime)
                    initCommenNews(it.value?.recommend)
                    // A null review list leaves the empty view as it was; an empty list shows it.
                    if (it.value?.data?.listreview != null) {
                        if (it.value?.data?.listreview!!.size > 0) {
                            binding.emptyView.root.visibility = View.GONE
                            initReviewList(it.value?.data?.listreview!! as ArrayList<ReviewBean>)
                        } else {
                            binding.emptyView.root.visibility = View.VISIBLE
                        }
                    }

                    // Favourite and like icons are refreshed from the new data; initStar also
                    // plays the animation when the article is already liked.
                    initshoucang()
                    initStar()


                }
                else -> {
                    finish()
                }
            }


        })
        // Loading is dismissed whatever the result. After a successful post the comments are
        // reloaded with "-1" and the news id, and that result arrives through getReviewLiveData.
        viewModel.plLiveData.observe(this, Observer {
            dismissLoading()
            when (it) {
                is com.biz.oversea.netlib.util.Success -> {
                    ToastUtils.show("评论成功")

                    newsId?.let { it ->
                        viewModel.getNewsReview("-1", it)
                    }
                }
                else -> {}
            }
        })
        // A non-null list rebuilds the comment adapter, and initReviewList sets the empty view
        // from its size; a null list hides the empty view.
        viewModel.getReviewLiveData.observe(this, Observer {

            when (it) {
                is com.biz.oversea.netlib.util.Success -> {
                    if (it.value != null) {
                        var reviewlist = it.value
                        reviewlist?.let {
                            initReviewList(it)
                        }
                    } else {
                        binding.emptyView.root.visibility = View.GONE
                    }


                }
                else -> {}
            }
        })
        // The like state is flipped locally on success instead of being refetched, so supported
        // must already match the server for the icon to stay right.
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
        // The star view's tag holds that comment's state as the string "0" or "1", set in convert.
        // "0" flips to liked with the animation; any other tag, including a missing one, flips to
        // not liked. On failure only curentStarView is cleared.
        viewModel.reviewaddSuportLiveData.observe(this, Observer {
            dismissLoading()
            if (it is Success) {
                if (TextUtils.equals("0", curentStarView?.tag.toString())) {
                    curentStarView?.tag = "1";
                    curentReview?.supported = "1"
                    (curentStarView as ImageView).setImageResource(R.drawable.icon_yizan)
                    startReviewStarAnimal();
                } else {
                    curentStarView?.tag = "0";
                    curentReview?.supported = "0"
                    (curentStarView as ImageView).setImageResource(R.drawable.icon_weizan)
                }
            } else {
                curentStarView = null;
            }
        })

        // Shows the loading state until the detail observer dismisses it.
        showLoading()
        viewModel.getNewsDetail(newsId!!)
    }

    /**
     * Builds the recommended list only when recommend is non-null; otherwise the section title
     * stays hidden and the previous adapter, possibly null, is attached.
     */
    fun initCommenNews(recommend: ArrayList<NewsPub>?) {

        if (recommend != null) {
            binding.abouttileTv.visibility = View.VISIBLE
            binding.abouttileIcon.visibility = View.VISIBLE
            commenAdapter =
                object :
                    BaseQuickAdapter<NewsPub, BaseViewHolder>(
                        R.layout.recycle_tuijain_item, recommend
                    ) {
                    override fun convert(holder: BaseViewHolder, item: NewsPub) {

                        holder.setText(R.id.newstitle_tv, item.shorttitle)
                        holder.setText(
                            R.id.author_tv,
                            item.source + "｜" + MyDateUtilts.formatDate(item.publishtime)
                        )
                        // A review count of 0 leaves the badge blank.
                        if (item.newsPubExt.reviewcount > 0) {
                            holder.setText(R.id.issue_num, item.newsPubExt.reviewcount.toString())
                        } else {
                            holder.setText(R.id.issue_num, "")
                        }

                        // The cover URL is faceimgpath, then IMG_SIZE_M, then faceimgname.
                        ImageLoaderUtil.loadRoundImage(
                            item.newsPubExt.faceimgpath + PublicValue.IMG_SIZE_M + item.newsPubExt.faceimgname,
                            holder.getView<ImageView>(R.id.newsimg_iv),
                            resources.getDimensionPixelSize(R.dimen.dp_6), true,
                            R.drawable.icon_default_img
                        )

                    }
                }
        }

        binding.aboutnewsRcy.adapter = commenAdapter;
        binding.aboutnewsRcy?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Adds dp_2 above and below each item, and in onDraw paints a grey divider dp_0_5 tall
        // under every visible child. The divider runs from the child's left edge plus dp_14 to its
        // right edge minus dp_14, starting at the child's bottom.
        binding.aboutnewsRcy?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                resources?.let {
                    var space: Int = it.getDimensionPixelSize(R.dimen.dp_2)
                    outRect.set(0, space, 0, space)
                }

            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                var count = parent.childCount - 1;
                for (i in 0..count) {
                    val view = parent.getChildAt(i)
                    var location = IntArray(2)
                    view.getLocationOnScreen(location)
                    var height = resources?.getDimensionPixelSize(R.dimen.dp_0_5) ?: 0
                    var top = view.left + (resources?.getDimensionPixelSize(R.dimen.dp_14) ?: 0)
                    var right = view.right - (resources?.getDimensionPixelSize(R.dimen.dp_14) ?: 0)
                    var bottom = view.bottom
                    var rect = RectF(top.toFloat(), bottom.toFloat(), right.toFloat(), (bottom + height).toFloat())
                    //创建画笔
                    val paint = Paint()
                    //设置画笔属性
                    paint.style = Paint.Style.FILL_AND_STROKE
                    //这是每一项的间距颜色
                    paint.color = Color.parseColor("#E5E5E5")
                    //画矩形
                    c.drawRect(rect, paint)
                }

            }
        })
        // Articles not from the current year need a signed-in user. Opened items are marked read
        // and rebound, then routed: type 1 goes to the image screen, type 7 to the web screen,
        // showstyle 5 or any audio to the video screen, and anything else opens another instance
        // of this screen, but only when newsid is positive.
        commenAdapter?.setOnItemClickListener { adapter, view, position ->

            var news = adapter.data.get(position) as NewsPub

            if (!MyDateUtilts.iscureentyear(news.publishtime) && MMKVUtils.getUserId() <= 0) {
                LoginActivity.actionStartResult(this@NewsDetailActivity, 100)
                return@setOnItemClickListener
            }

            MMKVUtils.setReadId(news.newsPubExt.newsid.toString())
            adapter.notifyItemChanged(position)
            if (news.newsPubExt.type == 1) {
                ImageDetailActivity.startAction(
                    this@NewsDetailActivity,
                    news.newsPubExt.newsid.toString()
                )
            } else {
                if (news.newsPubExt.type == 7) {
                    AllWebViewActivity.actionStart(
                        this@NewsDetailActivity,
                        news.title,
                        news.newsPubExt.url
                    )
                } else {
                    if (news.newsPubExt.showstyle == 5 || news.listaudio.isNotEmpty()) {

                        VideoDetailActivity.startAction(
                            this@NewsDetailActivity,
                            news.newsPubExt.newsid.toString()
                        )

                    } else {
                        // Plain news opens in the article screen, as the news lists do.
                        if (news.newsPubExt.newsid > 0) {
                            startAction(
                                this@NewsDetailActivity,
                                news.newsPubExt.newsid.toString(),
                                news.newsPubExt.faceimgpath + PublicValue.IMG_SIZE_M + news.newsPubExt.faceimgname
                            )
                        }

                    }
                }

            }
        }
        commenAdapter?.setOnItemChildClickListener { _, _, _ ->
        }
    }

    /**
     * Replaces the comment adapter with a new one on each call. Registering star_iv as a child
     * click view is what lets like taps reach the child click listener below.
     */
    fun initReviewList(reviewlist: ArrayList<ReviewBean>) {

        if (reviewlist.size == 0) {
            binding.emptyView.root.visibility = View.VISIBLE
        } else {
            binding.emptyView.root.visibility = View.GONE
        }
        plAdapter =
            object :
                BaseQuickAdapter<ReviewBean, BaseViewHolder>(
                    R.layout.recycle_pl_item, reviewlist
                ) {
                override fun convert(holder: BaseViewHolder, item: ReviewBean) {

                    // The author badge appears only on comments whose userid equals the stored
                    // user id as a string.
                    if(TextUtils.equals(item.userid,MMKVUtils.getUserId().toString())){
                        holder.getView<ImageView>(R.id.author_iv).visibility=View.VISIBLE
                    }else{
                        holder.getView<ImageView>(R.id.author_iv).visibility=View.GONE
                    }

                    if (TextUtils.equals("1",item.supported)) {
                        holder.getView<ImageView>(R.id.star_iv).setImageResource(R.drawable.icon_yizan)
                    } else {
                        holder.getView<ImageView>(R.id.star_iv).setImageResource(R.drawable.icon_weizan)
                    }
                    // Storing supported in the tag lets the like observer read the state from the
                    // tapped view alone.
                    holder.getView<ImageView>(R.id.star_iv).tag = item.supported
                    holder.setText(R.id.username_tv, item.username)

                    holder.setText(R.id.content_tv, item.body)

                    holder.setText(R.id.time_tv, MyDateUtilts.formatDate(item.createtime))
                    if (TextUtils.isEmpty(item.userphoto)) {
                        holder.getView<ImageView>(R.id.userhead_iv)
                            .setImageResource(R.drawable.icon_default_head)
                    } else {
                        ImageLoaderUtil.loadRoundImage(
                            item.userphoto,
                            holder.getView<ImageView>(R.id.userhead_iv),
                            resources.getDimensionPixelSize(R.dimen.dp_18), true,
                            R.drawable.icon_default_head
                        )
                    }
                }
            }
        plAdapter?.addChildClickViewIds(R.id.star_iv)

        binding.plRcy.adapter = plAdapter;
        binding.plRcy?.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)


        // Reviews without an id are ignored. The view and review are saved before the request
        // because the observer has no other way to know which row to update.
        plAdapter?.setOnItemChildClickListener { adapter, view, position ->

            if (view.id == R.id.star_iv) {
                var news = adapter.data!![position] as ReviewBean
                if(news.id==null) return@setOnItemChildClickListener;
                curentStarView = view
                curentReview = news
                showLoading()
                viewModel.reviewaddNewsSuport(news.id!!)
            }

        }
    }

    /**
     * JavaScript must be enabled for the body injection and for the jsObj bridge. The stored font
     * size maps 0, 1 and 2 to normal, smaller and larger text, and any other value keeps the
     * WebView default. The local asset page is loaded last, after the client is set, so its
     * onPageFinished starts the injection handshake.
     */
    fun initWebView() {
        val openSetting = binding.newWeb.getSettings()
        openSetting.javaScriptEnabled = true
        openSetting.setSupportZoom(false)
        openSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        openSetting.domStorageEnabled = true;

        //设置文字大小
        if (MMKVUtils.getFontsize() == 0) {
            openSetting.textSize = WebSettings.TextSize.NORMAL;
        }
        if (MMKVUtils.getFontsize() == 1) {
            openSetting.textSize = WebSettings.TextSize.SMALLER;
        }
        if (MMKVUtils.getFontsize() == 2) {
            openSetting.textSize = WebSettings.TextSize.LARGER;
        }

        binding.newWeb.setScrollContainer(false)
        binding.newWeb.isVerticalScrollBarEnabled = false
        binding.newWeb.isHorizontalScrollBarEnabled = false

        openSetting.setAppCacheEnabled(true)
        openSetting.setAppCachePath(applicationContext.getDir("cache", Context.MODE_PRIVATE).path)
        binding.newWeb.addJavascriptInterface(JSInterface(), "jsObj")

        binding.newWeb.webViewClient = xWebViewClientent()

        binding.newWeb.loadUrl("file:///android_asset/load.html")
    }


    /**
     * Any navigation the page starts is opened in LinkDetailActivity and this screen is closed;
     * returning true stops the WebView from loading the URL itself.
     */
    inner class xWebViewClientent : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val intent = Intent(
                this@NewsDetailActivity,
                LinkDetailActivity::class.java
            )
            intent.putExtra("url", url)
            startActivity(intent)
            finish()
            return true
        }

        /**
         * May run before or after the detail arrives. When the body is empty, isloaded is still
         * set, so a later detail response will not inject it either.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            isloadfinish = true;
            // 数据已返回时，在此注入正文
            if (newsPub != null && !isloaded) {
                isloaded = true;
                if (!TextUtils.isEmpty(newsPub?.htmlbody)) {
                    binding.newWeb.loadUrl("javascript:setNoticeContent('${newsPub?.htmlbody?.escapedForScript()}')")
                }

            }
        }
    }

    /**
     * Methods exposed to page script under the name jsObj. WebView calls them off the main thread,
     * which is why showBigPic posts its work with runOnUiThread.
     */
    inner class JSInterface {

        @JavascriptInterface
        fun showBigPic(url: String) {
            runOnUiThread(java.lang.Runnable {
                val intent = Intent(this@NewsDetailActivity, ShowImageActivity::class.java)

                intent.putExtra("imgSrc", url)
                startActivity(intent)
            })

        }

        @JavascriptInterface
        fun showText(text: String) {

        }

        @JavascriptInterface
        fun playVideo(url: String) {
            // Hands the URL to whatever app handles video/mp4 through a plain ACTION_VIEW intent.
            val itnent = Intent(Intent.ACTION_VIEW)
            itnent.setDataAndType(Uri.parse(url), "video/mp4")
            startActivity(itnent)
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

        @JavascriptInterface
        fun showHotNews(
            newsId: Int,
            type: Int,
            infoType: Int,
            shorttitle: String,
            digest: String,
            faceimgpath: String,
            faceimgname: String,
            reviewcount: Int
        ) {
            var newsPub = NewsPub()
            newsPub.id = newsId;
            newsPub.newsPubExt.type = type
            newsPub.newsPubExt.infotype = infoType
            newsPub.shorttitle = shorttitle
            newsPub.digest = digest
            newsPub.newsPubExt.faceimgpath = faceimgpath
            newsPub.newsPubExt.faceimgname = faceimgname
            newsPub.newsPubExt.reviewcount = reviewcount
        }


        /**
         * Returns the stored user info JSON to page script synchronously.
         */
        @JavascriptInterface
        fun userinfo(): String {
            return MMKVUtils.getUserInfoJSon()
        }


    }

    /**
     * Looks the news up by id, with an empty second argument, and sets the icon from whether an
     * index above -1 came back.
     */
    fun initshoucang() {
        shoucanindex = MMKVUtils.isShoucang(newsId, "")
        if (shoucanindex > -1) {
            binding.shoucangIv.setImageResource(R.drawable.icon_yishoucang)
        } else {
            binding.shoucangIv.setImageResource(R.drawable.icon_shoucang)
        }
    }

    companion object {
        /**
         * Supplies the only two extras initData reads; imgurl later becomes the share thumbnail.
         */
        fun startAction(fromcontext: Context, newsId: String, imgurl: String) {

            val intent = Intent(fromcontext, NewsDetailActivity::class.java)
            intent.putExtra("newsId", newsId)
            intent.putExtra("imgurl", imgurl);
            fromcontext.startActivity(intent)
        }
    }

    /**
     * Scales the like icon through 1, 1.5, 1 over 500 ms. With a linear interpolator each half
     * takes 250 ms, so at 125 ms the scale is 1.25 and at 250 ms it is 1.5.
     */
    fun startStarAnimal() {
        var animal = ValueAnimator.ofFloat(1f, 1.5f, 1f)
        animal.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                var curent = animation?.animatedValue as Float
                binding.starIv.scaleX = curent;
                binding.starIv.scaleY = curent;
            }

        })
        animal.duration = 500;
        animal.interpolator = LinearInterpolator();
        animal.start()
    }

    /**
     * Same pulse on the tapped comment star; if curentStarView is cleared meanwhile, the remaining
     * updates do nothing.
     */
    fun startReviewStarAnimal() {
        var animal = ValueAnimator.ofFloat(1f, 1.5f, 1f)
        animal.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                var curent = animation?.animatedValue as Float
                curentStarView?.scaleX = curent;
                curentStarView?.scaleY = curent;
            }

        })
        animal.duration = 500;
        animal.interpolator = LinearInterpolator();
        animal.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


    }

    /**
     * Synthesizer callbacks post their UI changes with runOnUiThread so they run on the main
     * thread, whatever thread they are called on.
     */
    inner class ttsListener : SpeechSynthesizerListener {

        override fun onSynthesizeStart(utteranceId: String?) {

            LogUtils.e(utteranceId)
        }

        override fun onSynthesizeFinish(utteranceId: String?) {

            LogUtils.e(utteranceId)
        }

        /**
         * Marks speech as in progress so the next play click resumes instead of restarting.
         */
        override fun onSpeechStart(utteranceId: String?) {
            LogUtils.e(utteranceId)
            isbofanfinish = false;
            runOnUiThread {
                isBoFang = true
                giftarget?.resumePlaying()
            }
        }

        override fun onSpeechProgressChanged(utteranceId: String?, progress: Int) {

            LogUtils.e(utteranceId)
        }

        /**
         * Resets to the idle state, so the next play click starts a new speech and the play button
         * is shown again.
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

        /**
         * An error is handled exactly like a finished utterance, so the buttons and isbofanfinish
         * return to the idle state.
         */
        override fun onError(utteranceId: String?, error: SpeechError?) {
            onSpeechFinish(utteranceId)
        }

        override fun onSynthesizeDataArrived(
            utteranceId: String?,
            var2: ByteArray?,
            progress: Int,
            engineType: Int
        ) {
        }
    }

    /**
     * The icon follows supported, and the pulse plays only when the article is liked.
     */
    fun initStar() {
        if (supported == 0) {
            binding.starIv.setImageResource(R.drawable.icon_weizan);
        } else {
            binding.starIv.setImageResource(R.drawable.icon_yizan);
            startStarAnimal()
        }
    }

    override fun onDestroy() {
        // Releases the synthesizer before the base class tears down the activity.
        speakUtils?.releaseSpeak()
        super.onDestroy()
    }
}
