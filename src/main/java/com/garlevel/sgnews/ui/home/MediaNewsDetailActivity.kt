/*
 * Shows one media article by id and lets the reader follow its media source and hear the article
 * read aloud. The view model's detail request fills newsPub, the header views and a list of
 * recommended news, and also starts a member-info request that decides the follow button's state.
 * The article HTML goes into a WebView that first loads a local shell page. isloadfinish and
 * isloaded act as a handshake: whichever comes second, the page finishing or the detail arriving,
 * pushes the HTML in, and it happens only once. Speech callbacks and the play and pause buttons
 * share isbofanfinish, isBoFang and giftarget, which keep the icon and the animation matched to
 * the speech engine.
 */
package com.garlevel.sgnews.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.tts.client.SpeechError
import com.baidu.tts.client.SpeechSynthesizerListener
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.biz.oversea.baselib.log.LogUtils
import com.biz.oversea.baselib.toast.ToastUtils
import com.biz.oversea.netlib.util.Success
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.MediaNewsBean
import com.garlevel.sgnews.bean.NewsPub
import com.garlevel.sgnews.databinding.ActivityMedianewsDetailBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.dialog.CommentDialog
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel
import com.garlevel.sgnews.ui.login.LoginActivity
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.MyDateUtilts
import com.garlevel.sgnews.utils.PublicValue
import com.garlevel.sgnews.utils.SpeakUtils
import com.garlevel.sgnews.utils.escapedForScript
import com.garlevel.sgnews.view.GifTarget

/**
 * Needs the "newsId" extra that startAction puts on the intent, because initView passes newsId!!
 * to the detail request.
 */
class MediaNewsDetailActivity : BaseUserVMActivity<NewsViewModel, ActivityMedianewsDetailBinding>() {

    var newsId: String? = null
    /**
     * Null until the detail observer runs. The play button, the follow click and onPageFinished
     * all read it, so each of them must cope with it still being null.
     */
    var newsPub: MediaNewsBean? = null
    /**
     * Becomes true once the article HTML has been pushed into the page, so the detail observer and
     * onPageFinished never inject it twice.
     */
    var isloaded = false
    /**
     * Becomes true when the local shell page has finished loading, because before that the page
     * cannot take the injected content.
     */
    var isloadfinish = false

    companion object {
        /**
         * Puts the id under the same "newsId" key that initData reads back.
         */
        fun startAction(fromcontext: Context, newsId: String) {
            val intent = Intent(fromcontext, MediaNewsDetailActivity::class.java)
            intent.putExtra("newsId", newsId)
            fromcontext.startActivity(intent)
        }
    }

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityMedianewsDetailBinding {
        return ActivityMedianewsDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // initView passes this value to the detail request with !!, so launching without the extra
        // throws there.
        newsId = intent.getStringExtra("newsId")
    }

    // "-1" = not subscribed, "1" = subscribed
    var subType: String = "-1"

    var plAdapter: BaseQuickAdapter<*, BaseViewHolder>? = null
    var commentDialog: CommentDialog? = null
    /**
     * Built only when the detail carries a non-null recommend list; otherwise it stays null.
     */
    var commenAdapter: BaseQuickAdapter<*, BaseViewHolder>? = null
    var curentStarView: View? = null
    /**
     * Created in initView with ttsListener as its callback, and released in onDestroy.
     */
    var speakUtils: SpeakUtils? = null
    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()

        speakUtils = SpeakUtils(this,ttsListener())
        initWebView()

        // The returned GifTarget wraps bofangGiftIv and is kept so the play and pause buttons and
        // the speech callbacks can resume or pause the animation.
        giftarget = Glide.with(this).load(R.drawable.bofang).into(GifTarget(binding.bofangGiftIv))
        binding.backIv.setOnClickListener {
            finish()
        }

        binding.bofangIv.setOnClickListener {
            // Start or resume reading the article aloud
            isBoFang = true
            giftarget?.resumePlaying()
            binding.bofangGiftIv.visibility = View.VISIBLE
            binding.bofangIv.visibility = View.GONE

            // isbofanfinish is false only while an utterance has started and not yet finished, so
            // a paused reading resumes where it stopped. Otherwise a new utterance of the whole
            // body starts.
            if (!isbofanfinish) {
                speakUtils?.resumeSpeak()
            } else {
                // Full-width commas become full-width stops, spaces are dropped and a final stop
                // is added. For example "a，b c" becomes "a。bc。".
                speakUtils?.newJavaSpeak("${newsPub?.body?.replace("，", "。")?.replace(" ", "")}。")
            }
        }

        binding.bofangGiftIv.setOnClickListener {
            // Pause reading
            isBoFang = false
            giftarget?.pausePlaying()
            binding.bofangGiftIv.visibility = View.GONE
            binding.bofangIv.visibility = View.VISIBLE
            // Once the utterance has finished there is nothing to pause, so only the icons and the
            // animation change.
            if (!isbofanfinish) {
                speakUtils?.pauseSpeak()
            }
        }

        binding.fansTv.setOnClickListener {
            // A stored user id above -1 counts as logged in. Otherwise login opens with request
            // code 100, and onActivityResult then fetches member info again.
            if (MMKVUtils.getUserId() > -1) {
                showLoading()
                // The server takes the list screens' code for the current state ("-1" = followed),
                // the reverse of this page's subType.
                viewModel.modifySubscriptions(if (TextUtils.equals("1", subType)) "-1" else "1", newsPub?.mediaId ?: "")
            } else {
                LoginActivity.actionStartResult(this, 100)
            }
        }

        // On success the button is restyled inline with the same looks as initSubType, and subType
        // is flipped. A failed result only dismisses the loading, so subType and the button stay
        // as they were.
        viewModel.subMediaStrLivedata.observe(this, {
            dismissLoading()
            when (it) {
                is Success -> {
                    if (TextUtils.equals("1", subType)) {
                        subType = "-1"
                        ToastUtils.show("取消订阅")

                        binding.fansTv.text = "关注"
                        binding.fansTv.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.white
                            )
                        )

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
                else -> {}
            }
        })

        // medias is a comma-separated list of followed media ids. For example medias "12,34" with
        // mediaId "34" splits into ["12","34"], the second entry matches, and subType becomes "1".
        // Nothing here sets it back to "-1".
        viewModel.memberInfoLiveData.observe(this, {
            dismissLoading()
            when (it) {
                is Success -> {
                    val info = it.value
                    if (info != null) {
                        mediaids = info.medias ?: ""
                        var mediaidsArr = mediaids.split(",")
                        for (s in mediaidsArr) {
                            // Compares against newsPub, which is why getMemberInfo is only called
                            // after the detail observer has assigned it, or later from
                            // onActivityResult.
                            if (TextUtils.equals(s, newsPub?.mediaId)) {
                                subType = "1"
                            }
                        }
                    }
                    initSubType(false)
                }
                else -> {}
            }
        })

        viewModel.mediaNewDetailLiveData.observe(this, {
            dismissLoading()
            // Any result other than Success closes the screen, because there is no article to
            // show.
            when (it) {
                is Success -> {
                    newsPub = it.value?.data
                    if (MMKVUtils.getUserId() > 0) {
                        viewModel.getMemberInfo()
                    }
                    // Logo URL is path, then "/S_", then name. For example path "/img" and name
                    // "a.png" give "/img/S_a.png".
                    ImageLoaderUtil.loadRoundImage(
                        newsPub?.logoimgpath + "/S_" + newsPub?.logoimgname,
                        binding.sglogoIv,
                        resources.getDimensionPixelSize(R.dimen.dp_18),
                        true,
                        R.drawable.icon_sgimg
                    )

                    // The page has already loaded: hand the article HTML to it
                    if (isloadfinish && !isloaded) {
                        isloaded = true
                        // escapedForScript prepares the HTML for use inside the single-quoted
                        // JavaScript string literal. setNoticeContent is called in the loaded
                        // page.
                        binding.newWeb.loadUrl("javascript:setNoticeContent('" + newsPub!!.htmlbody?.escapedForScript() + "')")
                    }
                    binding.newtitleTv.text = newsPub?.title
                    binding.author.text = newsPub?.source
                    // Author and formatted publish time, joined by a full-width bar.
                    binding.authorinfoTv.text = "${newsPub?.author}｜${
                        MyDateUtilts.formatBzDate(
                            newsPub?.publishTime
                        )
                    }"
                    // A null recommend list leaves the related-news header hidden.
                    initCommenNews(it.value?.recommend)
                }
                else -> {
                    finish()
                }
            }
        })

        // The observers above dismiss this loading when their result arrives.
        showLoading()
        viewModel.getMediaNewsDetail(newsId!!)

    }

    /**
     * The last follow list received from member info, kept as the raw comma-separated string.
     */
    var mediaids: String = ""
    var htmlstr: String = "<html><head><meta http-equiv=\\'Content-Type\\' content=\\'text/html; charset=utf-8\\'/><meta content=\\'width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0;\\' name=\\'viewport\\' /><meta name=\\'apple-mobile-web-app-capable\\' content=\\'yes\\'><meta name=\\'apple-mobile-web-app-status-bar-style\\' content=\\'black\\'><link rel=\\'stylesheet\\' type=\\'text/css\\' /><style type=\\'text/css\\'> .color{color:#576b95;} text-align:justify</style></head><body><div id=\\'content\\'>"
    @SuppressLint("SetTextI18n")
    fun initSubType(istoast: Boolean) {
        if (TextUtils.equals("-1", subType)) {
            binding.fansTv.text = "关注"

            binding.fansTv.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )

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

    var giftarget: GifTarget? = null

    fun initCommenNews(recommend: ArrayList<NewsPub>?) {
        if (recommend != null) {
            // The related-news header and icon are only made visible here, and only when a list
            // exists.
            binding.abouttileTv.visibility = View.VISIBLE
            binding.abouttileIcon.visibility = View.VISIBLE
            commenAdapter = object : BaseQuickAdapter<NewsPub, BaseViewHolder>(
                R.layout.recycle_tuijain_item,
                recommend
            ) {
                override fun convert(helper: BaseViewHolder, item: NewsPub) {
                    helper.setText(R.id.newstitle_tv, item.shorttitle)
                    helper.setText(R.id.author_tv, "${item.source}｜${
                        MyDateUtilts.formatDate(
                            item.publishtime
                        )
                    }")

                    // Writing an empty string when the count is not positive clears any count a
                    // recycled row still shows.
                    if (item.newsPubExt.reviewcount > 0) {
                        helper.setText(
                            R.id.issue_num,
                            item.newsPubExt.reviewcount.toString()
                        )
                    } else {
                        helper.setText(R.id.issue_num, "")
                    }
                    // Cover URL is faceimgpath + IMG_SIZE_M + faceimgname, the same URL the item
                    // click passes to NewsDetailActivity.
                    ImageLoaderUtil.loadRoundImage(
                        item.newsPubExt.faceimgpath + PublicValue.IMG_SIZE_M + item.newsPubExt.faceimgname,
                        helper.getView(R.id.newsimg_iv),
                        resources.getDimensionPixelSize(R.dimen.dp_6),
                        true,
                        R.drawable.icon_default_img
                    )
                }
            }
        }
        // May set a null adapter when there were no recommendations.
        binding.aboutnewsRcy.adapter = commenAdapter
        binding.aboutnewsRcy.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Item spacing plus a thin divider line under each item
        binding.aboutnewsRcy.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds dp_2 above and below each row, so neighbouring rows sit two of those apart.
                resources?.let {
                    val spacing = it.getDimensionPixelSize(R.dimen.dp_2)
                    outRect.set(0, spacing, 0, spacing)
                }
            }

            // For each visible row, draws a dp_0_5-high band just under its bottom edge, inset
            // dp_14 from both sides. For example, if dp_14 is 42 px on a row spanning 0 to 1080
            // px, the band runs from 42 to 1038.
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                val childCount = parent.childCount
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    val location = IntArray(2)
                    child.getLocationOnScreen(location)
                    val spacing = resources?.getDimensionPixelSize(R.dimen.dp_0_5) ?: 0
                    val left =
                        child.left.toFloat() + (resources?.getDimensionPixelSize(R.dimen.dp_14)
                            ?: 0)
                    val right =
                        child.right.toFloat() - (resources?.getDimensionPixelSize(R.dimen.dp_14)
                            ?: 0)
                    val top = child.bottom.toFloat()
                    val bottom = child.bottom.toFloat() + spacing
                    val paint = Paint()
                    paint.style = Paint.Style.FILL_AND_STROKE
                    paint.color = Color.parseColor("#E5E5E5")
                    c.drawRect(left, top, right, bottom, paint)
                    if (i == childCount - 1) {
                        break
                    }
                }
            }
        })

        // Recommendations are plain news (as in MediaVideoDetailActivity), so they open in
        // NewsDetailActivity.
        commenAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as NewsPub
            // Opens the recommendation by its newsPubExt.newsid, passing the cover URL built the
            // same way as in convert.
            NewsDetailActivity.startAction(
                this@MediaNewsDetailActivity,
                item.newsPubExt.newsid.toString(),
                item.newsPubExt.faceimgpath + PublicValue.IMG_SIZE_M + item.newsPubExt.faceimgname
            )
        }

        commenAdapter?.setOnItemChildClickListener { adapter, view, position ->
        }
    }

    @SuppressLint("JavascriptInterface")
    fun initWebView() {
        // Needed for the javascript: content injection and for the jsObj bridge.
        binding.newWeb.settings.javaScriptEnabled = true
        binding.newWeb.settings.setSupportZoom(false)
        binding.newWeb.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // Text size from the user's font size setting
        if (MMKVUtils.getFontsize() == 0) {
            binding.newWeb.settings.textSize = WebSettings.TextSize.NORMAL
        }
        if (MMKVUtils.getFontsize() == 1) {
            binding.newWeb.settings.textSize = WebSettings.TextSize.SMALLER
        }
        if (MMKVUtils.getFontsize() == 2) {
            binding.newWeb.settings.textSize = WebSettings.TextSize.LARGER
        }

        binding.newWeb.isScrollContainer = false
        binding.newWeb.isVerticalScrollBarEnabled = false
        binding.newWeb.isHorizontalScrollBarEnabled = false
        binding.newWeb.settings.setAppCacheEnabled(true)
        // An app-private "cache" directory, used as the WebView's app cache location.
        val appCaceDir = this.applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        binding.newWeb.settings.setAppCachePath(appCaceDir)
        // Exposed to the page's JavaScript as "jsObj"
        binding.newWeb.addJavascriptInterface(JSInterface(), ("jsObj"))
        // Takes over link navigation and runs the content-injection handshake.
        binding.newWeb.webViewClient = xWebViewClientent()
        // Loads only the local shell page. The article HTML is pushed in later by onPageFinished
        // or the detail observer.
        binding.newWeb.loadUrl("file:///android_asset/load.html")
    }

    /**
     * Its methods are called from the page's JavaScript through the jsObj name. WebView runs such
     * calls off the main thread, so UI work is posted with runOnUiThread.
     */
    inner class JSInterface {
        @JavascriptInterface
        fun userinfo(): String {
            // Gives the page the stored user info as a JSON string.
            return MMKVUtils.getUserInfoJSon()
        }

        @JavascriptInterface
        fun pauseDetail() {
        }

        @JavascriptInterface
        fun resumeDetail() {
        }

        @JavascriptInterface
        fun speakDetail(text: String) {
        }

        @JavascriptInterface
        fun showText(text: String) {
        }

        @JavascriptInterface
        fun showHotNews(
            newsid: Int,
            type: Int,
            infotype: Int,
            shorttitle: String,
            digest: String,
            faceimgpath: String,
            faceimgname: String,
            reviewcount: Int
        ) {
            val item = NewsPub()
            item.id = newsid
            item.newsPubExt.type = type
            item.newsPubExt.infotype = infotype
            item.shorttitle = shorttitle
            item.digest = digest
            item.newsPubExt.faceimgpath = faceimgpath
            item.newsPubExt.faceimgname = faceimgname
            item.newsPubExt.reviewcount = reviewcount
            // Opens the tapped item as another instance of this screen, passing only newsid as a
            // string. Any exception while launching is caught and ignored.
            try {
                startAction(
                    this@MediaNewsDetailActivity,
                    newsid.toString()
                )
            } catch (ex: Exception) {
            }
        }

        @JavascriptInterface
        fun playVideo(url: String) {
            // Hands the URL to whichever app handles "video/mp4" for ACTION_VIEW.
            val it = Intent(Intent.ACTION_VIEW)
            val url = Uri.parse(url)
            it.setDataAndType(url, "video/mp4")
            startActivity(it)
        }

        @JavascriptInterface
        fun showBigPic(imgScr: String) {
            // Posted to the UI thread because bridge calls do not arrive on it. The image URL goes
            // to ShowImageActivity under "imgSrc".
            runOnUiThread {
                val intent = Intent(
                    this@MediaNewsDetailActivity,
                    ShowImageActivity::class.java
                )
                intent.putExtra("imgSrc", imgScr)

                this@MediaNewsDetailActivity.startActivity(intent)
            }
        }
    }

    /**
     * True when no utterance is active. It starts true, so the first play tap reads from the start
     * rather than resuming.
     */
    var isbofanfinish = true
    /**
     * Whether the play animation is currently meant to be running.
     */
    var isBoFang = false
    /**
     * The speech flags are written directly, while the view and animation changes are posted with
     * runOnUiThread.
     */
    inner class ttsListener : SpeechSynthesizerListener {
        override fun onSynthesizeStart(utteranceId: String?) {
            LogUtils.e(utteranceId)
        }

        override fun onSynthesizeDataArrived(
            utteranceId: String?,
            audioData: ByteArray?,
            progress: Int,
            engineType: Int
        ) {
        }

        override fun onSynthesizeFinish(utteranceId: String?) {
            LogUtils.e(utteranceId)
        }

        override fun onSpeechStart(utteranceId: String?) {
            LogUtils.e(utteranceId)

            // Marks an utterance as active, so the pause button will pause the engine and the play
            // button will resume it.
            isbofanfinish = false
            runOnUiThread {
                isBoFang = true
                giftarget?.resumePlaying()
            }
        }

        override fun onSpeechProgressChanged(utteranceId: String?, progress: Int) {
            LogUtils.e(utteranceId)
        }

        override fun onSpeechFinish(utteranceId: String?) {
            LogUtils.e(utteranceId)

            // Resets so that the next play tap starts the whole body again, and puts the static
            // play icon back.
            isbofanfinish = true
            runOnUiThread {
                isBoFang = false
                giftarget?.pausePlaying()

                binding.bofangGiftIv.visibility = View.GONE
                binding.bofangIv.visibility = View.VISIBLE
            }
        }

        override fun onError(utteranceId: String?, error: SpeechError?) {
            // An error is handled like a normal finish, so the buttons return to the idle state
            // and the next tap starts over.
            onSpeechFinish(utteranceId)
        }

    }


    inner class xWebViewClientent : WebViewClient() {
        /**
         * Every navigation the page tries opens LinkDetailActivity with the URL under "url", and
         * this screen closes. Returning true stops the WebView from loading that URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            var it = Intent(
                this@MediaNewsDetailActivity,
                LinkDetailActivity::class.java
            )
            it.putExtra("url", url)
            startActivity(it)
            finish()
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Marks the shell page as ready. If the detail has already arrived, the HTML is pushed
            // in now.
            isloadfinish = true
            if (newsPub != null && !isloaded) {
                // Set even when htmlbody is empty, so the detail observer will not attempt the
                // injection again.
                isloaded = true
                if (!TextUtils.isEmpty(newsPub?.htmlbody)) {
                    binding.newWeb.loadUrl("javascript:setNoticeContent('" + newsPub?.htmlbody?.escapedForScript() + "')")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result, whatever its request code, fetches member info again when a user is
        // logged in, so the follow button reflects a login just done.
        if (resultCode == RESULT_OK) {
            if (MMKVUtils.getUserId() > 0) {
                viewModel.getMemberInfo()
            }
        }
    }

    override fun onDestroy() {
        // Releases the speech engine before the activity is torn down.
        speakUtils?.releaseSpeak()
        super.onDestroy()
    }
}
