package com.garlevel.sgnews.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.biz.oversea.baselib.mvvm.BaseViewModel
import com.garlevel.sgnews.databinding.ActivityAllwebBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity

class AllWebViewActivity : BaseUserVMActivity<BaseViewModel, ActivityAllwebBinding>() {
    var url = ""
    var title = ""

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityAllwebBinding {
        return ActivityAllwebBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // A missing extra becomes an empty string, so title and url are never null; an empty url
        // is still passed to loadUrl at the end of this method.
        title = intent.getStringExtra("title") ?: ""
        url = intent.getStringExtra("url") ?: ""
        binding.backIv.setOnClickListener {
            // Back steps through in-page history first, and the activity finishes only when there
            // is nothing left to go back to.
            if (binding.allWebview.canGoBack()) {
                binding.allWebview.goBack()
            } else
                finish()
        }
        binding.rightIv.visibility = View.GONE
        val webSettings: WebSettings = binding.allWebview.settings
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(false)
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Every load goes to the network rather than the WebView cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setAllowFileAccessFromFileURLs(false)
        webSettings.setAllowUniversalAccessFromFileURLs(false)
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        // This later call is the one that takes effect, so zoom ends up enabled together with the
        // built-in zoom controls below.
        webSettings.setSupportZoom(true)
        webSettings.allowFileAccess = true
        webSettings.builtInZoomControls = true
        // Pages that declare no charset are decoded as GBK.
        webSettings.defaultTextEncodingName = "gbk"
        binding.allWebview.isScrollContainer = false
        binding.allWebview.isVerticalScrollBarEnabled = false
        binding.allWebview.isHorizontalScrollBarEnabled = false
        binding.allWebview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                runOnUiThread {
                    showLoading()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                runOnUiThread {
                    dismissLoading()
                }
            }

            // No prompt is shown to the user, so a page with an invalid certificate simply stays
            // unloaded.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // 证书无效时不继续加载
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

                // With a null request this becomes the string "null", which matches no scheme and
                // falls through to loadUrl.
                val url = request?.url.toString()
                // 如果url的协议 = 支付宝协议
                if (url.startsWith("alipays://")) {
                    try {
                        // 生成唤起支付宝的Intent
                        val intent = Intent(Intent.ACTION_VIEW, request?.url)
                        // NEW_TASK lets the handling app start in its own task; if no app handles
                        // the scheme, startActivity throws, and the exception is only printed.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // 如果 url的协议 = 非支付宝协议
                    // 则使用WebView加载
                    runOnUiThread {
                        showLoading()
                    }
                    // Loading the url here and returning true keeps every followed link inside
                    // this WebView, with the loading indicator raised first.
                    view?.loadUrl(url)
                }

                //如果返回值为false,则由webview加载url
                //如果返回值为true,需要我们手动定义需要怎么加载这个url
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                runOnUiThread {
                    showLoading()
                }
                if (url != null && view != null) {
                    view.loadUrl(url)

                }
                return true
            }

        }



        binding.titleTv.text = title
        binding.allWebview.loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.allWebview.destroy()
    }

    companion object {
        /**
         * Either argument may be null; initView turns a null extra into an empty string.
         */
        fun actionStart(fromContext: Context, title: String?, url: String?) {
            var intent = Intent(fromContext, AllWebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            fromContext.startActivity(intent)
        }
    }

}
