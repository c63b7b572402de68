/*
 * Opens an activity-detail web page in a WebView and lets the user share a link to it through a
 * ShareDialog. actionStart packs type, relationid, title and image URL into the Intent. initView
 * reads them back, with each missing extra defaulting to an empty string, and builds both the page
 * URL and the share link from type and relationid. The WebView client keeps previousUrl, so
 * navigating to the same URL twice in a row closes the activity instead of reloading. The back
 * icon steps back through WebView history before finishing.
 */
package com.garlevel.sgnews.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.biz.oversea.baselib.popwindow.DialogConfirmorcancelInterface
import com.garlevel.sgnews.databinding.ActivityAllwebBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.dialog.ShareDialog
import com.garlevel.sgnews.ui.home.viewmodel.ActFragmentViewModle
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.PublicValue
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class ActDetailActivity :
    BaseUserVMActivity<ActFragmentViewModle, ActivityAllwebBinding>() {
    companion object {
        /**
         * Extras use literal key names that initView reads back. A null argument is stored as a
         * null extra and later becomes "".
         */
        fun actionStart(
            fromContext: Context,
            type:String?,
            relationid:String?,
            title:String?,
            imgUrl:String?
        ) {
            val intent = Intent(fromContext, ActDetailActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("relationid", relationid)
            intent.putExtra("title", title)
            intent.putExtra("imgUrl", imgUrl)

            fromContext.startActivity(intent)
        }
    }

    /**
     * These are assigned in initView from the Intent extras. Because they are lateinit, reading
     * them before initView runs throws.
     */
    lateinit var type:String
    lateinit var relationid:String
    lateinit var imgUrl:String


    /**
     * Holds the last URL that shouldOverrideUrlLoading asked the WebView to load. It starts empty
     * and is compared against each new navigation.
     */
    var previousUrl: String = ""
    lateinit var title:String
    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityAllwebBinding {
        return ActivityAllwebBinding.inflate(layoutInflater)
    }
    override fun initView() {
        super.initView()
        // The elvis defaults keep the lateinit fields non-null, so a missing extra puts an empty
        // string into the title and URLs instead of failing.
        type=intent.getStringExtra("type")?:""
        relationid=intent.getStringExtra("relationid")?:""
        title=intent.getStringExtra("title")?:""
        imgUrl=intent.getStringExtra("imgUrl")?:""
        binding.titleTv.text=title

        binding.rightIv.visibility=View.VISIBLE
        binding.backIv.setOnClickListener {
            // Back walks the WebView history one page at a time and leaves the activity only when
            // there is no earlier page.
            if (binding.allWebview.canGoBack()) {
                binding.allWebview.goBack()
            } else {
                finish()
            }
        }
        binding.rightIv.setOnClickListener {
            ShareDialog()
                .setconfimrLister(object : DialogConfirmorcancelInterface<ShareDialog>{
                    override fun onconfirmClick(dialog: ShareDialog, dataobj: Any?) {
                        // dataobj is the key string sent by ShareDialog, and each check sets type
                        // on its own. A key that matches none leaves type null, and that null is
                        // still passed to setPlatform.
                        var type: SHARE_MEDIA?=null;
                        if(TextUtils.equals("wx", java.lang.String.valueOf(dataobj))){
                            type= SHARE_MEDIA.WEIXIN
                        }
                        if(TextUtils.equals("qq", java.lang.String.valueOf(dataobj))){
                            type= SHARE_MEDIA.QQ
                        }
                        if(TextUtils.equals("sna", java.lang.String.valueOf(dataobj))){
                            type= SHARE_MEDIA.SINA
                        }
                        if(TextUtils.equals("wxpengyou", java.lang.String.valueOf(dataobj))){
                            type= SHARE_MEDIA.WEIXIN_CIRCLE
                        }
                        if(TextUtils.equals("wxshoucang", java.lang.String.valueOf(dataobj))){
                            type= SHARE_MEDIA.WEIXIN_FAVORITE
                        }

                        // Built at click time from the same type and relationid as the first page
                        // load below, without the current user id or device UUID.
                        var shartUrl=PublicValue.DEBUG_IP+"/sgApp/getActiveDetails.do?type="+this@ActDetailActivity.type+"&relationid="+this@ActDetailActivity.relationid
                        // UMWeb wraps the link. The launching title serves as both heading and
                        // description, and imgUrl as the thumbnail.
                        val web = UMWeb(shartUrl)
                        web.title = title //标题
                        web.description = title //描述
                        web.setThumb(UMImage(this@ActDetailActivity,imgUrl));

                        ShareAction(this@ActDetailActivity)
                            .withMedia(web)
                            .setPlatform(type)
                            .share()
                    }

                    override fun onCancelClick(dialog: ShareDialog) {
                    }
                }).show(this)
        }

        // JavaScript is enabled for the page's scripts. LOAD_NO_CACHE makes every load fetch from
        // the network, so each visit shows current content.
        val settings = binding.allWebview.getSettings()
        settings.javaScriptEnabled = true
        settings.setSupportZoom(false)
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)

        binding.allWebview.isScrollContainer = false
        binding.allWebview.isVerticalScrollBarEnabled = false
        binding.allWebview.isHorizontalScrollBarEnabled = false
        binding.allWebview.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // onPageStarted and onPageFinished bracket each load with the loading indicator.
                // shouldOverrideUrlLoading also calls showLoading before it calls loadUrl.
                showLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissLoading()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // The view loads every link itself and true is returned. If the new URL equals
                // previousUrl, the activity finishes instead: a link to page B followed by another
                // link to B closes the screen. A null request becomes the string "null".
                val newUrl: String = request?.url.toString()
                if (newUrl.equals(previousUrl)) {
                    finish()
                    return true
                }
                previousUrl = newUrl
                runOnUiThread { showLoading() }
                view?.loadUrl(newUrl)
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                // The older String-based callback follows the same rule. A null url is stored as
                // "" and loaded as such.
                if (TextUtils.equals(previousUrl, url)) {
                    finish()
                    return true
                }
                previousUrl = url ?: ""
                runOnUiThread { showLoading() }
                view?.loadUrl(previousUrl)
                return true
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Refuse pages whose certificate cannot be verified
                handler?.cancel()
            }
        })

        // The page URL starts like the share link above, so keep the two in step.
        binding.allWebview.loadUrl(PublicValue.DEBUG_IP + "/sgApp/getActiveDetails.do?type="+this.type+"&relationid="+this.relationid+"&memid="+MMKVUtils.getUserId()+"&deviceuuid="+
                MMKVUtils.getStringData("UUID"))

    }

}
