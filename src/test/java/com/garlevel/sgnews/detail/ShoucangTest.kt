/*
 * Checks that a news article, a video and an e-paper article saved from their detail screens all
 * appear in the favourites list and reopen the right screen. Each detail screen is opened through
 * Detail.open, and save() clicks its star once the title is filled in. favourites() then goes from
 * Home to the Mine tab to ShoucangActivity, and titles() reads the adapter rows. Detail.reset()
 * runs before the test. The last step builds a fresh ShoucangActivity to see whether taking an
 * article back is reflected there.
 */
package com.garlevel.sgnews.detail

import android.view.View
import android.widget.TextView
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.ui.home.EPagerNewsDetailAcitivity
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.home.NewsDetailActivity
import com.garlevel.sgnews.ui.home.ShoucangActivity
import com.garlevel.sgnews.ui.home.VideoDetailActivity
import com.garlevel.sgnews.ui.home.adapter.ShoucangNewListAdapter
import com.garlevel.sgnews.ui.home.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

class ShoucangTest : AppTest() {
    @Before
    fun setUp() = Detail.reset()

    private fun save(star: View, title: TextView) {
        // The wait on the title text makes sure the star is clicked on a loaded article, not on an
        // empty screen.
        AppHost.waitUntil("detail loaded") { title.text.isNotEmpty() }
        star.performClick()
    }

    /** Favourites as the Mine tab opens them. */
    private fun favourites(): ShoucangActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.home_mine).performClick()
        // single() fails the test unless the fragment manager holds exactly one MineFragment after
        // the tab click.
        val mine = home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // requireView() below needs the fragment's view, so this waits until the fragment is
        // resumed and has one.
        AppHost.waitUntil("mine tab") { mine.isResumed && mine.view != null }
        mine.requireView().findViewById<View>(R.id.my_shoucang_ll).performClick()
        return AppHost.follow(home, ShoucangActivity::class.java)
    }

    private fun titles(list: ShoucangActivity): List<String> {
        AppHost.waitUntil("favourites listed") { list.binding.subnewRcy.adapter!!.itemCount > 0 }
        // Rows saved from the e-paper screen carry an articBean, and its title is used. Other rows
        // fall back to their own title, so all three kinds yield a title.
        return (list.binding.subnewRcy.adapter as ShoucangNewListAdapter).data.map { it.articBean?.title ?: it.title }
    }

    @Test
    fun savedNewsVideosAndPaperArticlesOpenTheirScreens() {
        val news = Detail.open(NewsDetailActivity::class.java) { NewsDetailActivity.startAction(it, "1002", "") }
        save(news.binding.shoucangIv, news.binding.newtitleTv)
        val video = Detail.open(VideoDetailActivity::class.java) { VideoDetailActivity.startAction(it, "1022") }
        save(video.binding.shoucangIv, video.binding.newtitleTv)
        val paper = Detail.open(EPagerNewsDetailAcitivity::class.java) { EPagerNewsDetailAcitivity.startAction(it, "3002", "sgrb") }
        save(paper.binding.shoucangIv, paper.binding.newtitleTv)

        val list = favourites()
        // The expected list is in the order the three items were saved above.
        assertEquals(listOf("地铁三号线北延段开通试运营", "视频：一场特别的音乐会", "新建公园向市民开放"), titles(list))
        val rows = list.binding.subnewRcy
        AppHost.row(rows, 0).performClick()
        // The news and video rows are checked only by the newsId extra of the next intent. The
        // paper row is followed into its activity, so its title can be checked on screen.
        assertEquals("1002", AppHost.next(list, NewsDetailActivity::class.java).getStringExtra("newsId"))
        AppHost.row(rows, 1).performClick()
        assertEquals("1022", AppHost.next(list, VideoDetailActivity::class.java).getStringExtra("newsId"))
        AppHost.row(rows, 2).performClick()
        val article = AppHost.follow(list, EPagerNewsDetailAcitivity::class.java)
        AppHost.waitUntil("saved article") { article.binding.newtitleTv.text.toString() == "新建公园向市民开放" }

        // Taking it back on the article removes it from the list when the list shows again.
        article.binding.shoucangIv.performClick()
        // A newly built ShoucangActivity reads the favourites again, so the list no longer holds
        // the article taken back.
        Robolectric.buildActivity(ShoucangActivity::class.java).setup().get().let {
            assertEquals(listOf("地铁三号线北延段开通试运营", "视频：一场特别的音乐会"), titles(it))
        }
    }
}
