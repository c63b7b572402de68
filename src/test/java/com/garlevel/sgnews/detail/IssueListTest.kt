/*
 * Checks the all-comments list: how it pages, how it keeps likes across loads, how it handles an
 * empty list, how it picks the paper or news source by type, and how it recovers from a failed
 * load. Comments are seeded straight on the server with POSTs to addReview.do, and the screen is
 * then opened through IssueListActivity.actionStart. Load state is read from the screen's own
 * NewsViewModel. A null review reply means the first page has not arrived, and a new reply object
 * means that a load-more finished.
 */
package com.garlevel.sgnews.detail

import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.account.Account
import com.garlevel.sgnews.ui.home.IssueListActivity
import androidx.lifecycle.ViewModelProvider
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class IssueListTest : AppTest() {
    @Before
    fun setUp() = Detail.reset()

    /** Opens the list as the detail screens do (IssueListActivity.actionStart(newsId, 0 news / 1 article)). */
    private fun open(newsId: String, type: Int): IssueListActivity {
        val a = Detail.open(IssueListActivity::class.java) { IssueListActivity.actionStart(it, newsId, type) }
        AppHost.waitUntil("first page") { !a.isLoading() }
        return a
    }

    /**
     * The offline test relies on a failed load also leaving a non-null value here, so that the
     * wait ends.
     */
    private fun IssueListActivity.isLoading() = reviews() == null

    /** The last reply the list got (the screen's own NewsViewModel). */
    private fun IssueListActivity.reviews() = ViewModelProvider(this)[NewsViewModel::class.java].getReviewLiveData.value

    /** Pulls the list up, as a user does to load more. */
    private fun pullUp(layout: SmartRefreshLayout) {
        // The load-more listener is read by reflection from a private SmartRefreshLayout field and
        // called directly instead of simulating a drag, so renaming that library field breaks this
        // helper.
        val field = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (field.get(layout) as OnLoadMoreListener).onLoadMore(layout)
    }

    /** Seeds comments on the server as a member would post them. */
    private fun post(memid: Int, newsId: String, bodies: List<String>) = bodies.forEach {
        val url = URL(AppHost.baseUrl + "/sgApp/addReview.do?uid=0&memid=$memid&newsid=$newsId&content=" + URLEncoder.encode(it, "UTF-8"))
        val c = url.openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        assertEquals(200, c.responseCode)
        c.inputStream.close()
    }

    @Test
    fun allCommentsPageOnFromTheLastOneShownAndTakeLikes() {
        val member = Detail.login("talker")
        post(member.id, "1011", (1..12).map { "第${it}条评论" })
        val a = open("1011", 0)
        // With 12 comments seeded, the first page holds the newest ten, 12 down to 3. The
        // load-more then appends 2 and 1 after the last one shown.
        assertEquals((12 downTo 3).map { "第${it}条评论" }, a.reviewlist.map { it.body })
        val before = a.reviews()
        pullUp(a.binding.smartRefrsh)
        // The comparison is by identity: any new reply object, even one with equal content, marks
        // the arrival of the next page.
        AppHost.waitUntil("next page") { a.reviews() !== before }
        assertEquals((12 downTo 1).map { "第${it}条评论" }, a.reviewlist.map { it.body })

        val star = AppHost.rows(a.binding.reviewRcy)[0].findViewById<android.widget.ImageView>(R.id.star_iv)
        star.performClick()
        AppHost.waitUntil("comment liked") { Detail.icon(star) == R.drawable.icon_yizan }
    }

    @Test
    fun aLikedCommentStaysLikedWhenMoreAreLoaded() {
        val member = Detail.login("keeper")
        post(member.id, "1009", (1..12).map { "评论$it" })
        val a = open("1009", 0)
        val star = AppHost.row(a.binding.reviewRcy, 0).findViewById<android.widget.ImageView>(R.id.star_iv)
        star.performClick()
        AppHost.waitUntil("comment liked") { Detail.icon(star) == R.drawable.icon_yizan }
        val before = a.reviews()
        pullUp(a.binding.smartRefrsh)
        AppHost.waitUntil("next page") { a.reviews() !== before }
        val again = AppHost.row(a.binding.reviewRcy, 0).findViewById<android.widget.ImageView>(R.id.star_iv)
        assertEquals(R.drawable.icon_yizan, Detail.icon(again))
        // The tag "1" on the rebound star is what marks the comment as liked.
        assertEquals("1", again.tag)
    }

    @Test
    fun loadMoreOnAnEmptyListAsksForTheFirstPage() {
        val a = open("1012", 0)
        assertEquals(0, a.reviewlist.size)
        val before = a.reviews()
        pullUp(a.binding.smartRefrsh)
        // With nothing shown there is no last id to page from, so startid is set to -1 to ask for
        // the first page.
        assertEquals("-1", a.startid)
        AppHost.waitUntil("reply") { a.reviews() !== before }
        assertEquals(0, a.reviewlist.size)
    }

    @Test
    fun paperArticleCommentsComeFromTheArticleList() {
        assertEquals(listOf("数据很鼓舞人心。"), open("3001", 1).reviewlist.map { it.body }.filter { it == "数据很鼓舞人心。" })
        // The same id 3001 with type 0 asks the news source, which has no comments for it.
        assertEquals(0, open("3001", 0).reviewlist.size)
    }

    @Test
    fun paperCommentsThatCannotLoadTakeTheSpinnerDown() {
        Account.offline()
        val a = Detail.open(IssueListActivity::class.java) { IssueListActivity.actionStart(it, "3001", 1) }
        AppHost.waitUntil("failed load answered") { !a.isLoading() }
        assertFalse(Account.loading())
    }
}
