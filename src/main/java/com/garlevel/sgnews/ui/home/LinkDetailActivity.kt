/*
 * The extras are read into the three fields once in initView, before any listener can use them,
 * and the page is loaded only after the web view is set up. The back button walks the web view's
 * history first and closes the screen only when there is none left. Sharing always sends the url
 * extra with the title as both heading and description, not the page the view has since navigated
 * to.
 */
package com.garlevel.sgnews.ui.home

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.biz.oversea.baselib.mvvm.BaseViewModel
import com.biz.oversea.baselib.popwindow.DialogConfirmorcancelInterface
import com.garlevel.sgnews.databinding.ActivityLinkDetailBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.dialog.ShareDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * Opens a link from an article (or a live item) in a web view. Extras: "url", and for sharing
 * "title" and "shareimg" (thumbnail URL); the share button shows only when a title is given.
 */
class LinkDetailActivity : BaseUserVMActivity<BaseViewModel, ActivityLinkDetailBinding>() {
    var url = ""
    var title = ""
    var shareimg = ""

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityLinkDetailBinding {
        return ActivityLinkDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        url = intent.getStringExtra("url") ?: ""
        title = intent.getStringExtra("title") ?: ""
        shareimg = intent.getStringExtra("shareimg") ?: ""
        binding.back.setOnClickListener {
            if (binding.browserBody.canGoBack()) {
                binding.browserBody.goBack()
            } else {
                finish()
            }
        }
        // Script and DOM storage are enabled before loadUrl at the end, so the first page already
        // runs with them.
        binding.browserBody.settings.javaScriptEnabled = true
        binding.browserBody.settings.domStorageEnabled = true
        binding.browserBody.webViewClient = object : WebViewClient() {
            // A null url is refused as well; "https" passes because the check is only a prefix
            // match on "http".
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Only web pages stay here; other schemes are not loaded.
                return !(url?.startsWith("http") ?: false)
            }
        }
        // An empty title only hides the button; its click listener is still set below.
        if (TextUtils.isEmpty(title)) {
            binding.share.visibility = View.GONE
        }
        binding.share.setOnClickListener {
            ShareDialog().setconfimrLister(object : DialogConfirmorcancelInterface<ShareDialog> {
                override fun onconfirmClick(dialog: ShareDialog, dataobj: Any?) {
                    // Any key other than the four listed, including a null dataobj (which gives
                    // "null"), shares to WeChat favourites.
                    val sharemedia = when (dataobj.toString()) {
                        "wx" -> SHARE_MEDIA.WEIXIN
                        "qq" -> SHARE_MEDIA.QQ
                        "sna" -> SHARE_MEDIA.SINA
                        "wxpengyou" -> SHARE_MEDIA.WEIXIN_CIRCLE
                        else -> SHARE_MEDIA.WEIXIN_FAVORITE
                    }
                    val web = UMWeb(url)
                    web.title = title
                    web.description = title
                    // The thumbnail is built from the shareimg extra as given.
                    web.thumb = UMImage(this@LinkDetailActivity, shareimg)
                    ShareAction(this@LinkDetailActivity).withMedia(web).setPlatform(sharemedia).share()
                }

                override fun onCancelClick(dialog: ShareDialog) {
                }
            }).show(this)
        }
        binding.browserBody.loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.browserBody.destroy()
    }
}
