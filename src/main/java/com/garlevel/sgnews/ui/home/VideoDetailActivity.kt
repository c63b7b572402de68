/*
 * Shows one video or audio news item. initView reads the news id from the launching intent, wires
 * the toolbar buttons and the LiveData observers, and then asks NewsViewModel for the detail; that
 * result fills the header, the player, the recommended list and the comments. The article body is
 * shown in a WebView that first loads a local asset page. The body is pushed into that page by a
 * JavaScript call once both the page has finished and the detail has arrived, whichever happens
 * second, with isloadfinish and isloaded as guards. Likes are sent through the view model, and the
 * local like state changes only after a Success result; favourites are kept locally through
 * MMKVUtils.
 */
package com.garlevel.sgnews.ui.home

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.biz.oversea.baselib.popwindow.DialogConfirmorcancelInterface
import com.biz.oversea.baselib.toast.ToastUtils
import com.biz.oversea.netlib.util.Success
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.DetailNewsResponse
import com.garlevel.sgnews.bean.NewsPub
import com.garlevel.sgnews.bean.ReviewBean
import com.garlevel.sgnews.databinding.ActivityVideoDetailBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.dialog.CommentDialog
import com.garlevel.sgnews.ui.dialog.ShareDialog
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel
import com.garlevel.sgnews.ui.login.LoginActivity
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.MyDateUtilts
import com.garlevel.sgnews.utils.PublicValue
import com.garlevel.sgnews.utils.escapedForScript
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer

class VideoDetailActivity : BaseUserVMActivity<NewsViewModel, ActivityVideoDetailBinding>() {
    /**
     * Set from the server detail and toggled by the addSuportLiveData observer; initStar shows the
     * liked icon for any value other than 0.
     */
    var supported = 0//是否点赞过 0为false 1为true
    var newsPub: NewsPub? = null
    var newsId: String? = null
    var commenAdapter: BaseQuickAdapter<*, BaseViewHolder>? = null
    var plAdapter: BaseQuickAdapter<*, BaseViewHolder>? = null
    var commentDialog: CommentDialog? = null
    /**
     * Set once the body has been injected into the WebView, so that neither onPageFinished nor the
     * detail observer injects it a second time.
     */
    var isloaded = false
    /**
     * Becomes true when the asset page finishes loading; the detail observer injects the body only
     * when this is true, and otherwise leaves the injection to onPageFinished.
     */
    var isloadfinish = false
    /**
     * This view and curentReview record the last tapped comment like; the reviewaddSuportLiveData
     * observer reads both to flip the tag, the bean and the icon, so a second tap before the
     * response arrives replaces them.
     */
    var curentStarView: View? = null//当前点赞的view
    var curentReview: ReviewBean? = null
    var isMute = false
    /**
     * -1 means the item is not in the local favourites; any other value is the index returned by
     * MMKVUtils.isShoucang, which the favourite button passes to removeShoucang.
     */
    var shoucanindex = -1
    companion object {
        /**
         * Puts the id under the "newsId" extra; initView needs that extra because it passes
         * newsId!! to getNewsDetail.
         */
        fun startAction(fromcontext: Context, newsId: String) {
            val intent = Intent(fromcontext, VideoDetailActivity::class.java)
            intent.putExtra("newsId", newsId)
            fromcontext.startActivity(intent)
        }
    }

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityVideoDetailBinding {
        return ActivityVideoDetailBinding.inflate(layoutInflater)
    }

    /**
     * All observers are registered before the final getNewsDetail call, so the detail response
     * always finds its observer in place.
     */
    override fun initView() {
        super.initView()
        newsId = intent.getStringExtra("newsId")
        binding.backIv.setOnClickListener { finish() }
        initWebView()
        //点赞
        binding.starIv.setOnClickListener {
            // A user id above -1 counts as signed in; otherwise the login screen opens for a
            // result with request code 100.
            if (MMKVUtils.getUserId() > -1) {
                newsId?.let {
                    showLoading()
                    // The loading indicator stays up until addSuportLiveData delivers, and that
                    // observer then toggles supported.
                    viewModel.addNewsSuport(it)
                }
            } else {
                LoginActivity.actionStartResult(this, 100)
            }
        }
        //分享
        binding.shareIv.setOnClickListener {
            ShareDialog()
                .setconfimrLister(object : DialogConfirmorcancelInterface<ShareDialog> {
                    override fun onconfirmClick(dialog: ShareDialog, dataobj: Any?) {
                        // The tag returned by the share dialog picks one platform constant; a tag
                        // that matches none of the five leaves shaemedia null.
                        var shaemedia: SHARE_MEDIA? = null
                        if (TextUtils.equals("wx", dataobj.toString())) {
                            shaemedia = SHARE_MEDIA.WEIXIN
                        }
                        if (TextUtils.equals("qq", dataobj.toString())) {
                            shaemedia = SHARE_MEDIA.QQ
                        }
                        if (TextUtils.equals("sna", dataobj.toString())) {
                            shaemedia = SHARE_MEDIA.SINA
                        }
                        if (TextUtils.equals("wxpengyou", dataobj.toString())) {
                            shaemedia = SHARE_MEDIA.WEIXIN_CIRCLE
                        }
                        if (TextUtils.equals("wxshoucang", dataobj.toString())) {
                            shaemedia = SHARE_MEDIA.WEIXIN_FAVORITE
                        }
                        // The share link is the base URL plus the news id, and the short title
                        // serves as both title and description.
                        val shareurl =
                            PublicValue.BASEURL + "/sgApp/shareNews.do?newsid=" + newsId
                        val web = UMWeb(shareurl)
                        web.title = newsPub?.shorttitle
                        web.description = newsPub?.shorttitle
                        // The thumbnail uses the same path + size marker + name pattern as the
                        // player thumbnail and the recommended items.
                        val faceimg = newsPub?.newsPubExt?.faceimgpath + PublicValue.IMG_SIZE_M + newsPub?.newsPubExt?.faceimgname
                        val image = UMImage(this@VideoDetailActivity, faceimg)
                        web.setThumb(image)
                        ShareAction(this@VideoDetailActivity).withMedia(web)
                            .setPlatform(shaemedia)//传入平台
                            .share()
                    }

                    override fun onCancelClick(dialog: ShareDialog) {

                    }
                }).show(this)
        }
        //评论
        binding.newplIv.setOnClickListener {
            newsId?.let {
                // A missing review count counts as 0, and 0 shows a toast instead of opening the
                // comment list.
                val reviecunt = newsPub?.newsPubExt?.reviewcount?:0
                if(reviecunt==0){
                    ToastUtils.show("还没有任何评论哟")
                    return@setOnClickListener
                }
                IssueListActivity.actionStart(this@VideoDetailActivity, it, 0)
            }

        }
        //收藏
        binding.shoucangIv.setOnClickListener {
            // Toggles by the cached index, then initshoucang queries storage again so that the
            // icon and shoucanindex match what was stored.
            if (shoucanindex > -1) {
                MMKVUtils.removeShoucang(shoucanindex)
                ToastUtils.show("已取消收藏")
            } else {
                MMKVUtils.setShoucang(newsPub)
                ToastUtils.show("已收藏")
            }
            initshoucang()
        }
        //静音
        binding.setvolumIv.setOnClickListener {
            // isMute starts false and changes only through this button, so the icon and the player
            // mute state stay paired as long as nothing else mutes the player.
            if (isMute) {
                isMute = false
                binding.setvolumIv.setImageResource(R.drawable.jingyin_no_img)
                //开启声音
                JCVideoPlayer.setUNMute()
            } else {
                //静音
                isMute = true
                binding.setvolumIv.setImageResource(R.drawable.jingyin_yes_img)
                JCVideoPlayer.setMute()
            }
        }
        binding.plTxtTv.setOnClickListener {
            if (MMKVUtils.getUserId() > -1) {
                commentDialog = CommentDialog(this@VideoDetailActivity)
                    .setListener(object : CommentDialog.Listener {
                        override fun commentContent(content: String?) {
                            // Null or empty text shows a toast and keeps the dialog open.
                            if (TextUtils.isEmpty(content)) {
                                ToastUtils.show("请填写评论，不能为空哦")
                                return
                            }
                            // Only text longer than 200 characters is rejected, so exactly 200
                            // characters is accepted.
                            if ((content?.length ?: 0) > 200) {
                                ToastUtils.show("评论字数应小于200字")
                                return
                            }
                            showLoading()
                            // The dialog closes once the request has been sent; the plLiveData
                            // observer reports the outcome.
                            viewModel.postComment(content!!, newsId!!, 0, "")
                            commentDialog?.dismiss()
                        }
                    })
                commentDialog?.show()

            } else {
                LoginActivity.actionStartResult(this, 100)
            }
        }
        // Any result other than Success closes the screen.
        viewModel.newDetailLiveData.observe(this, {
            dismissLoading()
            if (it is Success<*>) {
                val response = it.value as DetailNewsResponse?
                newsPub = response?.data
                // The server's like flag, or 0 when it is missing, which initStar renders as not
                // liked.
                supported = response?.data?.supported ?: 0
                val reviewnum = newsPub?.newsPubExt?.reviewcount ?: 0
                // A count of 0 or a missing count leaves the badge blank instead of showing "0".
                if (reviewnum > 0) {
                    binding.issueNum.text = reviewnum.toString()
                } else {
                    binding.issueNum.text = ""
                }
                ImageLoaderUtil.loadRoundImage(
                    newsPub?.newsPubExt?.logoimgpath + "/S_" + newsPub?.newsPubExt?.logoimgname,
                    binding.sglogoIv,
                    resources.getDimensionPixelSize(R.dimen.dp_18),
                    true,
                    R.drawable.icon_sgimg
                )
                binding.newtitleTv.text = newsPub?.title ?: newsPub?.shorttitle
                binding.author.text = newsPub?.source
                binding.authorinfoTv.text =
                    newsPub?.author + '｜' + MyDateUtilts.formatHHMMDate(newsPub?.publishtime)
                // Either list being non-empty shows the player.
                if (newsPub?.listaudio?.size ?: 0 > 0 || newsPub?.listvedio?.size ?: 0 > 0) {
                    binding.videocontroller1.visibility = View.VISIBLE
                    var videopath = ""
                    // When both lists have entries, the audio block runs second and overwrites the
                    // path: with listvedio [v] and listaudio [a], the player gets a.filePath + "/"
                    // + a.fileName.
                    if (!newsPub?.listvedio.isNullOrEmpty()) {
                        videopath =
                            newsPub?.listvedio?.get(0)?.filePath + "/" + newsPub?.listvedio?.get(0)?.fileName
                    }
                    if (!newsPub?.listaudio.isNullOrEmpty()) {
                        videopath =
                            newsPub?.listaudio?.get(0)?.filePath + "/" + newsPub?.listaudio?.get(0)?.fileName
                    }
                    binding.videocontroller1.setUp(videopath, JCVideoPlayer.SCREEN_LAYOUT_LIST, "")
                    ImageLoaderUtil.loadRoundImage(
                        newsPub?.newsPubExt?.faceimgpath + PublicValue.IMG_SIZE_M +
                                newsPub?.newsPubExt?.faceimgname,
                        binding.videocontroller1.thumbImageView,
                        resources.getDimensionPixelSize(R.dimen.dp_6),
                        true, R.drawable.icon_default_img
                    )
                } else {
                    binding.videocontroller1.visibility = View.GONE
                }
                // If the page has already finished, the body is injected here; otherwise
                // onPageFinished does it later. escapedForScript is applied because the body sits
                // inside a single-quoted JavaScript string literal.
                if (isloadfinish && !isloaded) {
                    isloaded = true
                    binding.newWeb.loadUrl("javascript:setNoticeContent('" + newsPub?.htmlbody!!.escapedForScript() + "')")
                }
                // initCommenNews is the only place that makes the related-news heading visible, so
                // a null recommend list leaves that heading as the layout sets it.
                if (response?.recommend != null) {
                    initCommenNews(response.recommend!!)
                }
                // A null review list leaves the empty view as it is; an empty list shows it.
                if (response?.data?.listreview != null) {
                    if (response.data?.listreview!!.size > 0) {
                        binding.emptyView.root.visibility = View.GONE
                        initReviewList(response.data!!.listreview!! as ArrayList<ReviewBean>)
                    } else {
                        binding.emptyView.root.visibility = View.VISIBLE
                    }
                }
                // Redraws the favourite and like icons from the state just loaded.
                initshoucang()
                initStar()
            } else {
                finish()
            }
        })
        // After a comment is posted, the comment list is fetched again with "-1" as the first
        // argument, and the result arrives through getReviewLiveData.
        viewModel.plLiveData.observe(this, {
            dismissLoading()
            if (it is Success<*>) {
                ToastUtils.show("评论成功")
                newsId?.let { newsId2 -> viewModel.getNewsReview("-1", newsId2) }
            }
        })
        // A non-null value rebuilds the list, and initReviewList sets the empty view from its
        // size.
        viewModel.getReviewLiveData.observe(this, {
            if (it is Success<*>) {
                if (it.value != null) {
                    initReviewList(it.value as ArrayList<ReviewBean>)
                } else {
                    binding.emptyView.root.visibility = View.GONE
                }
            }
        })
        viewModel.addSuportLiveData.observe(this, {
            dismissLoading()
            if (it is Success<*>) {
                // Toggles between 0 and 1 locally instead of reloading the detail; initStar then
                // redraws the icon and animates when the value becomes 1.
                if (supported == 0) {
                    supported = 1
                } else {
                    supported = 0
                }
                initStar()
            }
        })
        viewModel.reviewaddSuportLiveData.observe(this, {
            dismissLoading()
            if (it is Success<*>) {
                // The tag holds the supported string that convert stored. Only "0" becomes "1" and
                // animates; any other tag, including a null tag whose toString() is "null",
                // becomes "0".
                if (TextUtils.equals("0", curentStarView?.tag.toString())) {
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
                // On failure only the view reference is cleared; curentReview keeps the last
                // tapped bean.
                curentStarView = null
            }
        })
        showLoading()
        viewModel.getNewsDetail(newsId!!)
    }

    /**
     * The font size setting maps 0, 1 and 2 to NORMAL, SMALLER and LARGER; any other value leaves
     * the WebView default. The asset page is loaded last, after the client and the interface are
     * attached, so its onPageFinished reaches xWebViewClientent.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        val webSettings = binding.newWeb.settings
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(false)
        // LOAD_NO_CACHE makes the WebView load pages from the network instead of its cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        if (MMKVUtils.getFontsize() == 0) {
            webSettings.textSize = WebSettings.TextSize.NORMAL
        }
        if (MMKVUtils.getFontsize() == 1) {
            webSettings.textSize = WebSettings.TextSize.SMALLER
        }
        if (MMKVUtils.getFontsize() == 2) {
            webSettings.textSize = WebSettings.TextSize.LARGER
        }
        binding.newWeb.isScrollContainer = false
        binding.newWeb.run {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
        }
        webSettings.domStorageEnabled = true
        webSettings.setAppCacheEnabled(true)
        val appCacheDir = applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        //缓存
        webSettings.setAppCachePath(appCacheDir)
        //注入 JS 接口
        binding.newWeb.addJavascriptInterface(JSInterface(), "jsObj")
        binding.newWeb.webViewClient = xWebViewClientent()
        binding.newWeb.loadUrl("file:///android_asset/load.html")
    }

    /**
     * The WebView calls these methods on its own background thread, not the main thread, which is
     * why showBigPic posts its work through runOnUiThread.
     */
    inner class JSInterface {
        @android.webkit.JavascriptInterface
        fun showHotNews(
            newsId: Int,
            type: Int, infoType: Int,
            shorttitle: String,
            digest: String,
            faceimgpath: String, faceimgname: String,
            reviewcount: Int
        ) {
            val newsPub = NewsPub()
            newsPub.id = newsId
            newsPub.newsPubExt.type = type
            newsPub.newsPubExt.infotype = infoType
            newsPub.shorttitle = shorttitle
            newsPub.digest = digest
            newsPub.newsPubExt.faceimgpath = faceimgpath
            newsPub.newsPubExt.faceimgname = faceimgname
            newsPub.newsPubExt.reviewcount = reviewcount
        }

        @android.webkit.JavascriptInterface
        fun playVideo(url: String) {
            // Hands the URL to whatever app handles video/mp4 through ACTION_VIEW.
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse(url)
            intent.setDataAndType(uri, "video/mp4")
            startActivity(intent)
        }

        @android.webkit.JavascriptInterface
        fun speakDetail(text: String) {
        }

        @android.webkit.JavascriptInterface
        fun pauseDetail() {
        }

        @android.webkit.JavascriptInterface
        fun resumeDetail() {
        }

        @android.webkit.JavascriptInterface
        fun showBigPic(url: String) {
            runOnUiThread {
                val intent = Intent(this@VideoDetailActivity, ShowImageActivity::class.java)
                intent.putExtra("imgSrc", url)
                startActivity(intent)
            }
        }

        @android.webkit.JavascriptInterface
        fun showText(text: String) {
        }

        @android.webkit.JavascriptInterface
        fun userinfo(): String {
            return MMKVUtils.getUserInfoJSon()
        }


    }

    /**
     * Every navigation the page starts opens LinkDetailActivity with that URL and closes this
     * screen; returning true keeps the WebView from loading the URL itself.
     */
    inner class xWebViewClientent : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val intent = Intent(this@VideoDetailActivity, LinkDetailActivity::class.java)
            intent.putExtra("url", url)
            startActivity(intent)
            finish()
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            // This callback and the detail observer share isloadfinish and isloaded; whichever
            // runs second performs the injection.
            isloadfinish = true
            if (newsPub != null && !isloaded) {
                isloaded = true
                // An empty body still sets isloaded, so a detail that arrives later does not
                // inject either.
                if (!TextUtils.isEmpty(newsPub?.htmlbody)) {
                    binding.newWeb.loadUrl("javascript:setNoticeContent('" + newsPub?.htmlbody?.escapedForScript() + "')")
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
    }

    /**
     * Builds a new adapter and a new decoration on each call, shows the related heading, and
     * routes item taps by type.
     */
    fun initCommenNews(recommend: ArrayList<NewsPub>?) {
        binding.abouttileTv.visibility = View.VISIBLE
        binding.abouttileIcon.visibility = View.VISIBLE
        commenAdapter = object :
            BaseQuickAdapter<NewsPub, BaseViewHolder>(R.layout.recycle_tuijain_item, recommend) {
            override fun convert(holder: BaseViewHolder, item: NewsPub) {
                holder.setText(R.id.newstitle_tv, item.shorttitle)
                holder.setText(
                    R.id.author_tv,
                    item.source + "｜" + MyDateUtilts.formatDate(item.publishtime)
                )
                // A count of 0 leaves the badge blank.
                if (item.newsPubExt.reviewcount > 0) {
                    holder.setText(R.id.issue_num, item.newsPubExt.reviewcount.toString())
                } else {
                    holder.setText(R.id.issue_num, "")
                }
                ImageLoaderUtil.loadRoundImage(
                    item.newsPubExt.faceimgpath + PublicValue.IMG_SIZE_M + item.newsPubExt.faceimgname,
                    holder.getView(R.id.newsimg_iv),
                    resources.getDimensionPixelSize(R.dimen.dp_6),
                    true,
                    R.drawable.icon_default_img
                )
            }
        }
        binding.aboutnewsRcy.adapter = commenAdapter
        binding.aboutnewsRcy.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.aboutnewsRcy.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Each item gets dp_2 above and below, so two neighbouring items sit 2×dp_2 apart.
                val hgiht = resources?.getDimensionPixelSize(R.dimen.dp_2) ?: 0
                outRect.set(0, hgiht, 0, hgiht)
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                // Loops over the visible children only (0 to childCount-1) and draws a dp_0_5-high
                // line under each one, inset by dp_14 on both sides. For example, if dp_14 is 42
                // px and a child spans 0 to 1080, the line runs from 42 to 1038.
                val count = parent.childCount - 1//获取项目count数
                for (i in 0..count) {
                    val child = parent.getChildAt(i)
                    val location = IntArray(2)//屏幕坐标
                    child.getLocationOnScreen(location)
                    val hgiht = resources?.getDimensionPixelSize(R.dimen.dp_0_5) ?: 0
                    val startX = child.left + (resources?.getDimensionPixelSize(R.dimen.dp_14) ?: 0)
                    val endX = child.right - (resources?.getDimensionPixelSize(R.dimen.dp_14) ?: 0)
                    val paint = Paint().apply {
                        style = Paint.Style.FILL_AND_STROKE
                        color = Color.parseColor("#E5E5E5")
                    }
                    c.drawRect(
                        startX.toFloat(),
                        child.bottom.toFloat(),
                        endX.toFloat(),
                        child.bottom + hgiht.toFloat(), paint
                    )
                }
            }
        })
        commenAdapter?.setOnItemClickListener { adapter, view, position ->
            val newspu = adapter.data[position] as NewsPub
            // Items not from the current year need a signed-in user, and here a user id of 0 or
            // less opens the login screen.
            if (!MyDateUtilts.iscureentyear(newspu.publishtime)) {
                if (MMKVUtils.getUserId() <= 0) {
                    LoginActivity.actionStartResult(this@VideoDetailActivity, 100)
                    return@setOnItemClickListener
                }
            }
            // The item is stored as read and its row is redrawn, so convert runs again for it.
            MMKVUtils.setReadId(newspu.newsPubExt.newsid.toString())
            adapter.notifyItemChanged(position)
            // Type 1 opens the image detail and type 7 opens a web page with the title and url.
            // Items with showstyle 5 or any audio open another instance of this screen; everything
            // else needs a positive news id.
            if (newspu.newsPubExt.type == 1) {
                ImageDetailActivity.startAction(
                    this@VideoDetailActivity,
                    newspu.newsPubExt.newsid.toString()
                )
            }else  if(newspu.newsPubExt.type==7){
                AllWebViewActivity.actionStart(this@VideoDetailActivity,newspu.title,newspu.newsPubExt.url)
            } else {
                if (newspu.newsPubExt.showstyle == 5 || newspu.listaudio.isNotEmpty()) {
                    VideoDetailActivity.startAction(
                        this@VideoDetailActivity,
                        newspu.newsPubExt.newsid.toString()
                    )
                } else {
                    if (newspu.newsPubExt.newsid <= 0) {
                        return@setOnItemClickListener
                    }
                    // Plain news opens in the article screen, as the news lists do.
                    NewsDetailActivity.startAction(
                        this@VideoDetailActivity,
                        newspu.newsPubExt.newsid.toString(),
                        newspu.newsPubExt.faceimgpath + PublicValue.IMG_SIZE_M + newspu.newsPubExt.faceimgname
                    )
                }
            }
        }
    }

    /**
     * Replaces the adapter on every call, so the list shows only the list passed in; the empty
     * view follows its size.
     */
    fun initReviewList(reviewlist: ArrayList<ReviewBean>) {
        if (reviewlist.size == 0) {
            binding.emptyView.root.visibility = View.VISIBLE
        } else {
            binding.emptyView.root.visibility = View.GONE
        }
        plAdapter =
            object : BaseQuickAdapter<ReviewBean, BaseViewHolder>(
                R.layout.recycle_pl_item,
                reviewlist
            ) {
                override fun convert(holder: BaseViewHolder, item: ReviewBean) {
                    holder.setText(R.id.username_tv, item.username)
                    holder.setText(R.id.content_tv, item.body)
                    holder.setText(R.id.time_tv, MyDateUtilts.formatDate(item.createtime))
                    if (TextUtils.equals("1", item.supported)) {
                        holder.getView<ImageView>(R.id.star_iv)
                            .setImageResource(R.drawable.icon_yizan)
                    } else {
                        holder.getView<ImageView>(R.id.star_iv)
                            .setImageResource(R.drawable.icon_weizan)
                    }
                    // The tag keeps the review's supported string on the view itself, and the like
                    // observer reads it to decide which way to flip.
                    holder.getView<ImageView>(R.id.star_iv).tag = item.supported
                    if (TextUtils.isEmpty(item.userphoto)) {
                        holder.getView<ImageView>(R.id.userhead_iv)
                            .setImageResource(R.drawable.icon_default_head)
                    } else {
                        ImageLoaderUtil.loadRoundImage(
                            item.userphoto,
                            holder.getView<ImageView>(R.id.userhead_iv),
                            resources.getDimensionPixelSize(R.dimen.dp_18),
                            true, R.drawable.icon_default_head
                        )
                    }
                }
            }
        // Only star_iv clicks are delivered. A tap records the view and the bean, then requests a
        // like for the review id; a null id sends no request.
        plAdapter?.addChildClickViewIds(R.id.star_iv)
        plAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.star_iv) {
                curentStarView = view
                curentReview = adapter.data[position] as ReviewBean
                showLoading()
                val id = (adapter.data[position] as ReviewBean).id
                id?.let { viewModel.reviewaddNewsSuport(it) }
            }
        }
        binding.plRcy.adapter = plAdapter
        binding.plRcy.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    fun initshoucang() {
        // Queries storage with the news id and an empty string, and the result decides both the
        // icon and the toggle direction of the favourite button.
        shoucanindex = MMKVUtils.isShoucang(newsId, "")
        if (shoucanindex > -1) {
            binding.shoucangIv.setImageResource(R.drawable.icon_yishoucang)
        } else {
            binding.shoucangIv.setImageResource(R.drawable.icon_shoucang)
        }
    }

    fun startStarAnimal() {
        // Three values on a linear interpolator split the 500 ms evenly, so the like icon grows to
        // 1.5× over about 250 ms and shrinks back over the same time.
        val valeAnimal = ValueAnimator.ofFloat(1f, 1.5f, 1f)
        valeAnimal.addUpdateListener {
            val scale = it.animatedValue as Float
            binding.starIv.scaleX = scale
            binding.starIv.scaleY = scale
        }
        valeAnimal.duration = 500
        valeAnimal.interpolator = LinearInterpolator()
        valeAnimal.start()
    }

    /**
     * Same curve as startStarAnimal, but curentStarView is read on every frame, so a view cleared
     * during the animation stops receiving the scale.
     */
    fun startReviewStarAnimal() {
        val valeAnimal = ValueAnimator.ofFloat(1f, 1.5f, 1f).apply {
            addUpdateListener {
                val scale = it.animatedValue as Float
                curentStarView?.scaleX = scale
                curentStarView?.scaleY = scale
            }
            duration = 500
            interpolator = LinearInterpolator()
        }
        valeAnimal.start()
    }

    /** 初始化点赞 */
    fun initStar() {
        // The animation runs whenever supported is non-zero, including the first render of an item
        // that was already liked.
        if (supported == 0) {
            binding.starIv.setImageResource(R.drawable.icon_weizan)
        } else {
            binding.starIv.setImageResource(R.drawable.icon_yizan)
            startStarAnimal()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player through JCVideoPlayer's static call when the screen is destroyed.
        JCVideoPlayer.releaseAllVideos()
    }


}
