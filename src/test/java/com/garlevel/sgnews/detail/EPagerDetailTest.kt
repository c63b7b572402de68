/*
 * Exercises the e-paper article screen, covering its title lines, web body and comments, and then
 * liking, commenting, saving, sharing and moving on to all comments or a related article. Each
 * test opens the screen through Detail.open from a plain host activity, with the paper short name
 * "sgrb", and waits for the title before touching anything. The hot-news test calls the page's
 * JavaScript bridge directly. The last test checks that a comment posted on a paper article shows
 * under the paper tab of the member's own comments, and that tapping it reopens the same article
 * by id and short name.
 */
package com.garlevel.sgnews.detail

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.ui.home.EPagerNewsDetailAcitivity
import com.garlevel.sgnews.ui.home.IssueListActivity
import com.garlevel.sgnews.ui.home.NewsDetailActivity
import com.garlevel.sgnews.ui.home.fragment.MyIssueFragment
import com.garlevel.sgnews.ui.mine.activity.MyIssueActivity
import com.garlevel.sgnews.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class EPagerDetailTest : AppTest() {
    @Before
    fun setUp() = Detail.reset()

    /** Opens an article as the e-paper tab does (EPagerNewsDetailAcitivity.startAction(aid, paper short name)). */
    private fun open(aid: String): EPagerNewsDetailAcitivity {
        val a = Detail.open(EPagerNewsDetailAcitivity::class.java) { EPagerNewsDetailAcitivity.startAction(it, aid, "sgrb") }
        // A non-empty title is the sign that the article reply has been bound; reading the fields
        // earlier would find them empty.
        AppHost.waitUntil("article $aid") { a.binding.newtitleTv.text.isNotEmpty() }
        return a
    }

    @Test
    fun memberReadsAPaperArticleLikesCommentsSavesAndShares() {
        Detail.login("subscriber")
        val a = open("3001")
        assertEquals("全市经济运行稳中向好", a.binding.newtitleTv.text.toString())
        assertEquals("本报评论", a.binding.primerstitleTv.text.toString())
        assertEquals("前三季度主要指标回升", a.binding.subtitleTv.text.toString())
        val web = shadowOf(a.binding.newWeb)
        // The body is pushed into the page after it finishes loading, so the test fires
        // onPageFinished itself. The last loaded URL then becomes a javascript:setNoticeContent(
        // call carrying the article text.
        web.webViewClient.onPageFinished(a.binding.newWeb, web.lastLoadedUrl)
        assertTrue(web.lastLoadedUrl.startsWith("javascript:setNoticeContent(") && web.lastLoadedUrl.contains("前三季度全市经济运行稳中向好"))
        assertTrue("数据很鼓舞人心。" in AppHost.visibleTexts(a.binding.plRcy))

        a.binding.starIv.performClick()
        AppHost.waitUntil("liked") { Detail.icon(a.binding.starIv) == R.drawable.icon_yizan }
        a.binding.plTxtTv.performClick()
        Detail.comment("经济数据很详实")
        AppHost.waitUntil("own comment listed") { "经济数据很详实" in AppHost.visibleTexts(a.binding.plRcy) }
        a.binding.shoucangIv.performClick()
        // Paper articles are saved under the second argument, the article id, with the first left
        // empty; NewsDetailTest uses the first slot for plain news.
        assertTrue(MMKVUtils.isShoucang("", "3001") > -1)
        a.binding.shareIv.performClick()
        assertTrue(Detail.share(a, R.id.xl_login).contains("SINA sharing is unavailable"))

        a.binding.newplIv.performClick()
        val all = AppHost.next(a, IssueListActivity::class.java)
        // Type 1 tells the list that these are comments on a paper article; 0 would mean news.
        assertEquals(listOf("3001", 1), listOf(all.getStringExtra("newsId"), all.getIntExtra("type", 0)))
        AppHost.rows(a.binding.aboutnewsRcy)[0].performClick()
        AppHost.next(a, NewsDetailActivity::class.java)
    }

    @Test
    fun aHotNewsTapOpensTheTappedArticle() {
        val a = open("3001")
        val js = shadowOf(a.binding.newWeb).getJavascriptInterface("jsObj") as EPagerNewsDetailAcitivity.JSInterface
        // The id passed in, 3002, must come out as the next screen's aid extra, alongside the
        // unchanged short name "sgrb".
        js.showHotNews(3002, 0, 0, "新建公园向市民开放", "", "", "", 0)
        val next = AppHost.next(a, EPagerNewsDetailAcitivity::class.java)
        assertEquals(listOf("3002", "sgrb"), listOf(next.getStringExtra("aid"), next.getStringExtra("pSName")))
    }

    @Test
    fun myPaperCommentOpensItsArticleByThePapersShortName() {
        Detail.login("commenter")
        val article = open("3003")
        article.binding.plTxtTv.performClick()
        Detail.comment("秋收辛苦了")
        AppHost.waitUntil("comment posted") { AppHost.toast() == "评论成功" }

        val mine = Robolectric.buildActivity(MyIssueActivity::class.java).setup().get()
        // Page 1 of the pager is expected to host the fragment whose issuType is "1", the paper
        // comments; the wait below checks that it is resumed before its list is read.
        mine.findViewById<ViewPager2>(R.id.news_vp).setCurrentItem(1, false)
        AppHost.waitUntil("paper comments tab") { mine.supportFragmentManager.fragments.any { it is MyIssueFragment && it.issuType == "1" && it.isResumed } }
        val papers = mine.supportFragmentManager.fragments.filterIsInstance<MyIssueFragment>().first { it.issuType == "1" }
        val row = AppHost.rows(papers.requireView().findViewById<RecyclerView>(R.id.item_news_rcy))[0]
        assertTrue("秋收辛苦了" in AppHost.visibleTexts(row))
        row.performClick()
        val intent = AppHost.next(mine, EPagerNewsDetailAcitivity::class.java)
        assertEquals(listOf("3003", "sgrb"), listOf(intent.getStringExtra("aid"), intent.getStringExtra("pSName")))
        // The captured intent is started by hand, so the test can check that it really loads
        // article 3003 by waiting for its title.
        val opened = AppHost.start(EPagerNewsDetailAcitivity::class.java, intent)
        AppHost.waitUntil("article opened") { opened.binding.newtitleTv.text.toString() == "秋粮收获过半" }
    }
}
