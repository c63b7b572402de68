/*
 * Checks the screens that show web content or a single picture: AllWebViewActivity,
 * LinkDetailActivity, LiveWebView and ShowImageActivity. The shadow WebView does not load pages,
 * so the tests read the shadow's lastLoadedUrl and call the WebViewClient's
 * shouldOverrideUrlLoading directly. They also set canGoBack by hand to steer what the back button
 * does. Screens start either through Detail.open with their own start method or through
 * AppHost.start with a built Intent.
 */
package com.garlevel.sgnews.detail

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.ui.home.AllWebViewActivity
import com.garlevel.sgnews.ui.home.LinkDetailActivity
import com.garlevel.sgnews.ui.home.LiveWebView
import com.garlevel.sgnews.ui.home.ShowImageActivity
import com.garlevel.sgnews.utils.PublicValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class WebPagesTest : AppTest() {
    @Before
    fun setUp() = Detail.reset()

    /**
     * Builds a main-frame GET request with a gesture and no headers for the WebResourceRequest
     * form of shouldOverrideUrlLoading. Only its url changes between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun webPageShowsItsTitleFollowsLinksAndGoesBackThroughItsHistory() {
        val about = PublicValue.BASEURL + "/sgApp/html/aboutus.htm"
        val a = Detail.open(AllWebViewActivity::class.java) { AllWebViewActivity.actionStart(it, "关于我们", about) }
        val web = a.binding.allWebview
        assertEquals("关于我们", a.binding.titleTv.text.toString())
        assertEquals(about, shadowOf(web).lastLoadedUrl)

        val client = shadowOf(web).webViewClient
        // A link on the site is taken over by loading it into the same WebView, so the call
        // returns true and lastLoadedUrl moves to it.
        assertTrue(client.shouldOverrideUrlLoading(web, request(PublicValue.BASEURL + "/sgApp/grys.html")))
        assertEquals(PublicValue.BASEURL + "/sgApp/grys.html", shadowOf(web).lastLoadedUrl)
        // A non-web scheme is also taken over, but it is handed to an ACTION_VIEW intent instead
        // of being loaded.
        assertTrue(client.shouldOverrideUrlLoading(web, request("alipays://platformapi/startapp")))
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).nextStartedActivity.action)

        // With history, back steps the WebView back once and the activity stays open. Without
        // history, the same button finishes the activity.
        shadowOf(web).setCanGoBack(true)
        a.binding.backIv.performClick()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(a.isFinishing)
        shadowOf(web).setCanGoBack(false)
        a.binding.backIv.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun articleLinkOpensWithItsUrlAndSharesOnlyWithATitle() {
        val link = PublicValue.BASEURL + "/sgApp/shareNews.do?newsid=1001"
        val titled = AppHost.start(LinkDetailActivity::class.java,
            Intent().putExtra("url", link).putExtra("title", "城市更新十项工程启动").putExtra("shareimg", ""))
        assertEquals(link, shadowOf(titled.binding.browserBody).lastLoadedUrl)
        val client = shadowOf(titled.binding.browserBody).webViewClient
        // On this screen an ordinary https link returns false and is left to the WebView, while a
        // tel: link is taken over and returns true.
        assertFalse(client.shouldOverrideUrlLoading(titled.binding.browserBody, "https://example.org/"))
        assertTrue(client.shouldOverrideUrlLoading(titled.binding.browserBody, "tel:10086"))
        titled.binding.share.performClick()
        // Detail.share is given the screen and the friends-circle button id. The text it returns
        // shows that target is reported as unavailable.
        assertTrue(Detail.share(titled, R.id.wx_pengyou_login).contains("WEIXIN_CIRCLE sharing is unavailable"))

        // The article screens start it with the url alone.
        val plain = AppHost.start(LinkDetailActivity::class.java, Intent().putExtra("url", link))
        // Without a title extra the share button is GONE, so sharing is offered only when a title
        // comes with the url.
        assertEquals(View.GONE, plain.binding.share.visibility)
        shadowOf(plain.binding.browserBody).setCanGoBack(true)
        plain.binding.back.performClick()
        assertEquals(1, shadowOf(plain.binding.browserBody).goBackInvocations)
    }

    @Test
    fun liveWebViewLoadsItsUrlAndGoesBack() {
        val url = PublicValue.BASEURL + "/sgApp/shareNews.do?newsid=1051"
        val a = Detail.open(LiveWebView::class.java) { LiveWebView.actionStart(it, url) }
        assertEquals(url, shadowOf(a.binding.allWebview).lastLoadedUrl)
        // No history is set here, so back finishes LiveWebView.
        a.binding.backIv.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun imageViewerShowsAPictureFromTheServerOrFromAFile() {
        // imgSrc may be a server url or a local file path, and both should end as a
        // BitmapDrawable. A url the server lacks should end as the image_load_error drawable.
        val remote = AppHost.start(ShowImageActivity::class.java, Intent().putExtra("imgSrc", PublicValue.BASEURL + "/upload/img/L_blue.png"))
        AppHost.waitUntil("server picture") { remote.binding.showImage.drawable is BitmapDrawable }

        val file = File(remote.cacheDir, "saved.png")
        // The picture is copied from stubs/server/images into the cache dir, so the file-path case
        // reads a real file.
        File("stubs/server/images/green.png").copyTo(file, overwrite = true)
        val local = AppHost.start(ShowImageActivity::class.java, Intent().putExtra("imgSrc", file.path))
        AppHost.waitUntil("file picture") { local.binding.showImage.drawable is BitmapDrawable }

        val missing = AppHost.start(ShowImageActivity::class.java, Intent().putExtra("imgSrc", PublicValue.BASEURL + "/upload/img/L_none.png"))
        // The null check comes first because there is no drawable to pass to shadowOf until
        // loading ends.
        AppHost.waitUntil("error picture") { missing.binding.showImage.drawable != null && shadowOf(missing.binding.showImage.drawable).createdFromResId == R.drawable.image_load_error }
        missing.binding.back.performClick()
        assertTrue(missing.isFinishing)
    }
}
