/*
 * Covers the plain news article screen opened from the news lists. The WebView first loads the
 * local load.html. The article body is then injected as a javascript:setNoticeContent call once
 * both the page has finished and the article has arrived, whichever happens last. Other tests
 * check that likes and comments need a login and that comments must be 1 to 200 characters. They
 * also check that all comments open only when some exist, and that share, read-aloud, the image
 * bridge, recommendations and outside links each lead where expected.
 */
package com.garlevel.sgnews.detail

import android.view.View
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.ui.home.IssueListActivity
import com.garlevel.sgnews.ui.home.LinkDetailActivity
import com.garlevel.sgnews.ui.home.NewsDetailActivity
import com.garlevel.sgnews.ui.home.ShowImageActivity
import com.garlevel.sgnews.ui.login.LoginActivity
import com.garlevel.sgnews.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NewsDetailTest : AppTest() {
    @Before
    fun setUp() = Detail.reset()

    /** Opens the article as the news lists do (SGNewsItemFragment: startAction(newsId, cover URL)). */
    private fun open(newsId: String): NewsDetailActivity {
        val a = Detail.open(NewsDetailActivity::class.java) { NewsDetailActivity.startAction(it, newsId, "") }
        AppHost.waitUntil("article $newsId") { a.binding.newtitleTv.text.isNotEmpty() }
        return a
    }

    @Test
    fun memberReadsLikesCommentsAndSavesAnArticle() {
        Detail.login("reader")
        val a = open("1001")
        val web = shadowOf(a.binding.newWeb)
        assertEquals("file:///android_asset/load.html", web.lastLoadedUrl)
        web.webViewClient.onPageFinished(a.binding.newWeb, web.lastLoadedUrl)
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith("javascript:setNoticeContent('") &&
            web.lastLoadedUrl.contains("市政府今天发布城市更新十项工程"))
        assertEquals("城市更新十项工程启动 年内完成老旧小区改造一百个", a.binding.newtitleTv.text.toString())

        a.binding.starIv.performClick()
        AppHost.waitUntil("liked") { Detail.icon(a.binding.starIv) == R.drawable.icon_yizan }

        a.binding.plTxtTv.performClick()
        Detail.comment("改造名单什么时候公布？")
        AppHost.waitUntil("own comment listed") { "改造名单什么时候公布？" in AppHost.visibleTexts(a.binding.plRcy) }

        a.binding.shoucangIv.performClick()
        // Plain news is saved under the first argument, the news id, with the second left empty.
        assertTrue(MMKVUtils.isShoucang("1001", "") > -1)
        assertEquals(R.drawable.icon_yishoucang, Detail.icon(a.binding.shoucangIv))
        a.binding.shoucangIv.performClick()
        // A second tap removes the save, and isShoucang returns -1 when nothing matches.
        assertEquals(-1, MMKVUtils.isShoucang("1001", ""))
    }

    @Test
    fun articleArrivingAfterThePageHasLoadedIsFilledInOnce() {
        // The block runs before any reply reaches the screen, so onPageFinished fires while the
        // article is still missing. load.html must stay loaded at that point, and the body is
        // written in later when the article arrives.
        Detail.onCreated(NewsDetailActivity::class.java) {
            val web = shadowOf(it.binding.newWeb)
            assertEquals("file:///android_asset/load.html", web.lastLoadedUrl)
            web.webViewClient.onPageFinished(it.binding.newWeb, web.lastLoadedUrl)
            assertEquals("file:///android_asset/load.html", web.lastLoadedUrl)
        }
        val a = open("1002")
        val web = shadowOf(a.binding.newWeb)
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith("javascript:setNoticeContent(") &&
            web.lastLoadedUrl.contains("地铁三号线北延段今日开通试运营"))
        // Loading another page afterwards must not inject the article again; the last URL staying
        // about:blank is what "filled in once" means here.
        a.binding.newWeb.loadUrl("about:blank")
        web.webViewClient.onPageFinished(a.binding.newWeb, "about:blank")
        assertEquals("about:blank", web.lastLoadedUrl)
    }

    @Test
    fun commentsMustBeOneTo200CharactersAndNeedALogin() {
        val guest = open("1003")
        guest.binding.plTxtTv.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(guest).nextStartedActivity.component!!.className)

        Detail.login("critic")
        val a = open("1003")
        a.binding.plTxtTv.performClick()
        // The dialog is kept so the test can check that it stays open after refused input and
        // closes after a successful send.
        val dialog = Detail.comment("")
        assertEquals("请填写评论，不能为空哦", AppHost.toast())
        // 201 characters is one over the limit; 200 is accepted below, so a length of exactly 200
        // is allowed.
        Detail.comment("长".repeat(201))
        assertEquals("评论字数应小于200字", AppHost.toast())
        assertTrue(dialog.isShowing)
        Detail.comment("好".repeat(200))
        AppHost.waitUntil("comment posted") { AppHost.toast() == "评论成功" }
        assertFalse(dialog.isShowing)
        AppHost.waitUntil("200-character comment listed") { "好".repeat(200) in AppHost.visibleTexts(a.binding.plRcy) }
    }

    @Test
    fun likesToggleOnTheArticleAndOnEachComment() {
        val guest = open("1001")
        guest.binding.starIv.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(guest).nextStartedActivity.component!!.className)

        Detail.login("fan")
        val a = open("1001")
        a.binding.starIv.performClick()
        AppHost.waitUntil("liked") { Detail.icon(a.binding.starIv) == R.drawable.icon_yizan }
        // A fresh screen for the same article opens already liked, so the like state comes from
        // the server, and unliking from that screen also works.
        val again = open("1001")
        assertEquals(R.drawable.icon_yizan, Detail.icon(again.binding.starIv))
        again.binding.starIv.performClick()
        AppHost.waitUntil("like taken back") { Detail.icon(again.binding.starIv) == R.drawable.icon_weizan }

        val star = AppHost.rows(a.binding.plRcy)[0].findViewById<android.widget.ImageView>(R.id.star_iv)
        star.performClick()
        AppHost.waitUntil("comment liked") { Detail.icon(star) == R.drawable.icon_yizan }
        // A comment star carries the tag "1" while it is liked.
        assertEquals("1", star.tag)
        star.performClick()
        AppHost.waitUntil("comment like taken back") { Detail.icon(star) == R.drawable.icon_weizan }
    }

    @Test
    fun allCommentsOpenOnlyWhenThereAreSome() {
        val a = open("1001")
        a.binding.newplIv.performClick()
        val all = AppHost.next(a, IssueListActivity::class.java)
        assertEquals("1001", all.getStringExtra("newsId"))
        assertEquals(0, all.getIntExtra("type", -1))

        val quiet = open("1010")
        quiet.binding.newplIv.performClick()
        assertEquals("还没有任何评论哟", AppHost.toast())
        // With no comments, the tap only shows a toast: no activity is started and the empty view
        // is visible.
        assertNull(shadowOf(quiet).nextStartedActivity)
        assertEquals(View.VISIBLE, quiet.binding.emptyView.root.visibility)
    }

    @Test
    fun shareReadAloudImagesLinksAndRecommendations() {
        val a = open("1001")
        a.binding.shareIv.performClick()
        assertTrue(Detail.share(a, R.id.wx_login).contains("WEIXIN sharing is unavailable"))

        a.binding.bofangIv.performClick()
        assertEquals(View.VISIBLE, a.binding.bofangGiftIv.visibility)
        AppHost.waitUntil("read to the end") { a.binding.bofangIv.visibility == View.VISIBLE && a.isbofanfinish }
        // When reading ends, the animation view is hidden again.
        assertEquals(View.GONE, a.binding.bofangGiftIv.visibility)

        val js = shadowOf(a.binding.newWeb).getJavascriptInterface("jsObj") as NewsDetailActivity.JSInterface
        js.showBigPic(AppHost.baseUrl + "/upload/img/L_blue.png")
        // showBigPic passes the picture URL to ShowImageActivity as the imgSrc extra.
        assertEquals(AppHost.baseUrl + "/upload/img/L_blue.png", AppHost.next(a, ShowImageActivity::class.java).getStringExtra("imgSrc"))

        // Recommendations of the same channel: 1002 is plain news and opens in the article screen.
        AppHost.rows(a.binding.aboutnewsRcy)[0].performClick()
        assertEquals("1002", AppHost.next(a, NewsDetailActivity::class.java).getStringExtra("newsId"))
        assertTrue(MMKVUtils.getReadState("1002"))

        val web = shadowOf(a.binding.newWeb)
        // Outside links are taken over by the app. Returning true keeps the WebView from loading
        // the URL, which is passed to LinkDetailActivity instead, and the article screen finishes.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(a.binding.newWeb, "https://example.org/a"))
        assertEquals("https://example.org/a", AppHost.next(a, LinkDetailActivity::class.java).getStringExtra("url"))
        assertTrue(a.isFinishing)
    }
}
