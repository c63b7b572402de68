/*
 * Checks the member's own-content screens: MyIssueActivity, with its news-comment and
 * paper-comment tabs, and MypublishActivity, with its tip-off and contribution tabs. Tests seed
 * content directly through GetNewsRepository inside runBlocking, then open the screen. page()
 * waits for the resumed tab fragment and firstRow() for its first bound row. The last two tests
 * pull up lists that are empty. They check that loading the next page adds no rows and that the
 * load-more footer stops spinning.
 */
package com.garlevel.sgnews.account

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.AppHost.follow
import com.garlevel.sgnews.AppHost.next
import com.garlevel.sgnews.account.Account.view
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.ui.home.EPagerNewsDetailAcitivity
import com.garlevel.sgnews.ui.home.NewsDetailActivity
import com.garlevel.sgnews.ui.home.fragment.BaoliaoFragment
import com.garlevel.sgnews.ui.home.fragment.MyIssueFragment
import com.garlevel.sgnews.ui.home.fragment.TougaoFragment
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel
import com.garlevel.sgnews.ui.publishartic.PublisherViewModel
import com.garlevel.sgnews.ui.mine.activity.MyIssueActivity
import com.garlevel.sgnews.ui.publishartic.MypublishActivity
import com.garlevel.sgnews.utils.MMKVUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class MyPostsTest : AppTest() {
    @Before
    fun setUp() = Account.reset()

    private inline fun <reified T : Fragment> FragmentActivity.page(): T {
        // Reified T lets the type check run at runtime. When two fragments of type T are added,
        // only a resumed one satisfies the wait and is returned.
        AppHost.waitUntil("${T::class.java.simpleName}") { supportFragmentManager.fragments.any { it is T && it.isResumed } }
        return supportFragmentManager.fragments.filterIsInstance<T>().first { it.isResumed }
    }

    /** The list's first row, once the list shows one. */
    private fun firstRow(page: Fragment): View {
        val list = page.view<RecyclerView>(R.id.item_news_rcy)
        // Rows are bound only after data arrives and a layout pass runs, so the holder at position
        // 0 is polled.
        AppHost.waitUntil("rows") { list.findViewHolderForAdapterPosition(0) != null }
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun myCommentsListNewsAndPaperCommentsAndOpenTheirArticles() {
        Account.member()
        // The stored id is passed as both memid and uid so the seeded comments belong to the
        // signed-in member.
        val memid = MMKVUtils.getUserId().toString()
        runBlocking {
            GetNewsRepository.addReview(mapOf("content" to "新闻评论一则", "newsid" to "1002", "memid" to memid, "uid" to memid))
            GetNewsRepository.addArticleReview(mapOf("content" to "读报评论一则", "articleid" to "3001", "memid" to memid, "uid" to memid))
        }
        val (home, mine) = Account.mineTab()
        mine.view<View>(R.id.myissue_ll).performClick()
        val issues = follow(home, MyIssueActivity::class.java)
        val newsPage = issues.page<MyIssueFragment>()
        val news = firstRow(newsPage)
        assertTrue(AppHost.visibleTexts(news).contains("新闻评论一则"))
        news.performClick()
        // A news comment row opens NewsDetailActivity with the seeded id 1002 as newsId.
        assertEquals("1002", next(issues, NewsDetailActivity::class.java).getStringExtra("newsId"))

        issues.binding.actTab.getTabAt(1)!!.select()
        // Selecting the second tab adds a second MyIssueFragment, which is then told apart from
        // the first by identity.
        AppHost.waitUntil("paper tab") { issues.supportFragmentManager.fragments.filterIsInstance<MyIssueFragment>().size == 2 }
        val paperPage = issues.supportFragmentManager.fragments.filterIsInstance<MyIssueFragment>().single { it !== newsPage }
        val paper = firstRow(paperPage)
        assertTrue(AppHost.visibleTexts(paper).contains("读报评论一则"))
        paper.performClick()
        // A paper comment row opens EPagerNewsDetailAcitivity with article id 3001 as aid.
        assertEquals("3001", next(issues, EPagerNewsDetailAcitivity::class.java).getStringExtra("aid"))
    }

    @Test
    fun myPostsListTipOffsAndContributions() {
        Account.member()
        val memid = MMKVUtils.getUserId().toString()
        runBlocking {
            GetNewsRepository.saveBaoliaoNews(mapOf("memberId" to memid, "title" to "路灯不亮", "summary" to "三号楼前",
                "name" to "李四", "phone" to "13800138000", "address" to "北京市北京市东城区一号", "filepath" to ""))
            GetNewsRepository.saveTouGaoNews(mapOf("memberId" to memid, "title" to "社区新事", "body" to "正文", "htmlbody" to "正文",
                "name" to "王五", "address" to "二号", "poster" to "", "phone" to "13800138000", "workUnit" to "单位", "filepath" to ""))
        }
        val (home, mine) = Account.mineTab()
        mine.view<View>(R.id.mypublish_ll).performClick()
        val posts = follow(home, MypublishActivity::class.java)
        assertTrue(AppHost.visibleTexts(firstRow(posts.page<BaoliaoFragment>())).contains("路灯不亮"))
        // Contributions are on the second tab, so that tab must be selected before TougaoFragment
        // resumes.
        posts.binding.actTab.getTabAt(1)!!.select()
        assertTrue(AppHost.visibleTexts(firstRow(posts.page<TougaoFragment>())).contains("社区新事"))
    }

    @Test
    fun pullingUpAnEmptyListIsHarmless() {
        Account.member()
        val posts = AppHost.start(MypublishActivity::class.java)
        val tips = posts.page<BaoliaoFragment>()
        posts.binding.actTab.getTabAt(1)!!.select()
        val contributions = posts.page<TougaoFragment>()
        val comments = AppHost.start(MyIssueActivity::class.java).page<MyIssueFragment>()
        for (page in listOf(tips, contributions, comments)) {
            val list = page.view<RecyclerView>(R.id.item_news_rcy)
            // ViewModelProvider(page) reads from the fragment's own ViewModelStore. Comments use
            // NewsViewModel.myIssueLiveData; tip-offs and contributions use PublisherViewModel's
            // clue or contribution list.
            val replies = if (page is MyIssueFragment) ViewModelProvider(page)[NewsViewModel::class.java].myIssueLiveData
                else ViewModelProvider(page)[PublisherViewModel::class.java].let { if (page is BaoliaoFragment) it.culelistLivedata else it.tougaolistLivedata }
            // The first page must have arrived before pulling. The next reply is then detected by
            // a new object identity, because an empty page can equal the first one by value.
            AppHost.waitUntil("first page") { replies.value != null }
            val first = replies.value
            pullUp(page.view(R.id.refresh_layout))
            AppHost.waitUntil("next page") { replies.value !== first }
            // A second empty page still leaves the adapter with zero items.
            assertEquals(0, list.adapter!!.itemCount)
        }
    }

    @Test
    fun pullingUpAnEmptyContributionListEndsTheLoadMoreSpinner() {
        Account.member()
        val posts = AppHost.start(MypublishActivity::class.java)
        posts.binding.actTab.getTabAt(1)!!.select()
        val page = posts.page<TougaoFragment>()
        val replies = ViewModelProvider(page)[PublisherViewModel::class.java].tougaolistLivedata
        AppHost.waitUntil("first page") { replies.value != null }
        val first = replies.value
        val layout = page.view<SmartRefreshLayout>(R.id.refresh_layout)
        val looper = shadowOf(Looper.getMainLooper())
        // autoLoadMore returns true when the layout accepts the load and starts animating its
        // footer.
        assertTrue(layout.autoLoadMore())
        // Moving the looper clock two seconds lets the footer animation finish so the layout calls
        // the load-more listener.
        looper.idleFor(Duration.ofSeconds(2))
        AppHost.waitUntil("reply") { replies.value !== first }
        // A second two-second advance after the reply lets the finishing animation run, so the
        // layout returns to None instead of staying in a loading state.
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(RefreshState.None, layout.state)
    }

    /**
     * Pulls the list up by calling the screen's load-more listener, which SmartRefreshLayout calls
     * when a load starts, once it has animated its footer into view. Calling it directly sends the
     * next-page request at once; going through the layout (autoLoadMore) needs the main looper's
     * clock moved on for that animation, as pullingUpAnEmptyContributionListEndsTheLoadMoreSpinner does.
     */
    private fun pullUp(layout: SmartRefreshLayout) {
        // The field is private to the library, so it is read by reflection. getDeclaredField
        // throws if the name does not match, and the cast fails if no listener was set.
        val field = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (field.get(layout) as OnLoadMoreListener).onLoadMore(layout)
    }
}
