/*
 * Loads the URL from the "url" extra in a WebView with JavaScript on, zoom off and the cache
 * bypassed. The WebViewClient shows the loading indicator when a page starts, hides it when the
 * page finishes, and cancels loading on any SSL error. The back button steps through the WebView
 * history before closing the activity. onDestroy destroys the WebView.
 */
package com.garlevel.sgnews.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.LayoutInflater
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.biz.oversea.baselib.mvvm.BaseViewModel
import com.garlevel.sgnews.databinding.ActivityLivewebviewBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity

class LiveWebView : BaseUserVMActivity<BaseViewModel, ActivityLivewebviewBinding>() {
    var url = ""

    override fun initView() {
        super.initView()
        // A missing extra gives an empty string, which is then passed to loadUrl.
        url = intent.getStringExtra("url") ?: ""
        binding.backIv.setOnClickListener {
            // Back goes through in-page history first and finishes the activity only when there is
            // no history left.
            if (binding.allWebview.canGoBack()) {
                binding.allWebview.goBack()
            } else {
                finish()
            }
        }

        binding.allWebview.getSettings().setJavaScriptEnabled(true)
        binding.allWebview.getSettings().setSupportZoom(false)
        binding.allWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
        binding.allWebview.setScrollContainer(false)
        binding.allWebview.setVerticalScrollBarEnabled(false)
        binding.allWebview.setHorizontalScrollBarEnabled(false)
        binding.allWebview.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissLoading()
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Cancelling the handler stops loading any page whose certificate check fails
                // instead of going on with it.
                handler?.cancel()
            }
        })
        binding.allWebview.loadUrl(url)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Destroying the WebView here releases it once the activity is gone.
        binding.allWebview.destroy()
    }
    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityLivewebviewBinding {
        return ActivityLivewebviewBinding.inflate(layoutInflater)
    }


    companion object {
        /**
         * url may be null; initView turns a null extra into an empty string.
         */
        fun actionStart(fromContext: Context, url: String?) {
            Intent(fromContext, LiveWebView::class.java).also {
                it.putExtra("url", url)
                fromContext.startActivity(it)
            }
        }
    }
}
