/*
 * Covers the media-account screens: an account's news list and its news, video and gallery detail
 * pages. Follow state is shared among these screens. Following from the account page shows as
 * followed on that account's news. Unfollowing there and refollowing from another news page is
 * then seen by a fresh screen for the first news. followLabel waits for the member info reply
 * before it reads the button, because the label is set from the followed accounts that reply
 * carries. The other tests check read-aloud, recommendations opening in the article screen, the
 * video's URL, cover and mute toggle, and gallery likes and comments.
 */
package com.garlevel.sgnews.detail

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.ui.home.MediaImageDetailActivity
import com.garlevel.sgnews.ui.home.MediaNewsActivity
import com.garlevel.sgnews.ui.home.MediaNewsDetailActivity
import com.garlevel.sgnews.ui.home.MediaVideoDetailActivity
import com.garlevel.sgnews.ui.home.NewsDetailActivity
import com.garlevel.sgnews.ui.login.LoginActivity
import com.garlevel.sgnews.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MediaTest : AppTest() {
    @Before
    fun setUp() = Detail.reset()

    private fun openNews(id: String) = Detail.open(MediaNewsDetailActivity::class.java) { MediaNewsDetailActivity.startAction(it, id) }
        .also { a -> AppHost.waitUntil("media news $id") { a.binding.newtitleTv.text.isNotEmpty() } }

    /** The follow button once the member's followed accounts have been read (getMemberInfo). */
    private fun followLabel(a: MediaNewsDetailActivity): String {
        AppHost.waitUntil("follow state read") { ViewModelProvider(a)[NewsViewModel::class.java].memberInfoLiveData.value != null }
        return a.binding.fansTv.text.toString()
    }

    @Test
    fun accountPageListsItsNewsAndSharesItsFollowStateWithTheNewsPages() {
        Detail.login("follower")
        // SubscritNewsItemFragment opens an account with its follow state: "-1" followed, "1" not.
        val account = Detail.open(MediaNewsActivity::class.java) { MediaNewsActivity.actionStart(it, "101", "城市交通", "1") }
        assertEquals("城市交通", account.binding.titleTv.text.toString())
        val rows = AppHost.rows(account.binding.subnewRcy, 2)
        assertEquals(listOf("国庆假期出行提示", "公交线路调整公告"),
            rows.map { it.findViewById<TextView>(R.id.newstitle_tv).text.toString() })
        // The last argument "1" opened the account as not followed, so the button first shows the
        // follow label.
        assertEquals("关注", account.binding.fansTv.text.toString())
        account.binding.fansTv.performClick()
        AppHost.waitUntil("followed") { account.binding.fansTv.text.toString() == "已关注" }

        rows[0].performClick()
        // Tapping a row records 2001 as read at once; the grey title colour appears only after the
        // list rebinds, hence the wait.
        assertTrue(MMKVUtils.getReadState("2001"))
        AppHost.waitUntil("row shown as read") {
            AppHost.rows(account.binding.subnewRcy)[0].findViewById<TextView>(R.id.newstitle_tv).currentTextColor ==
                ContextCompat.getColor(account, R.color.color_8e8e)
        }
        val news = AppHost.follow(account, MediaNewsDetailActivity::class.java)
        AppHost.waitUntil("news of a followed account") { news.binding.fansTv.text.toString() == "已关注" }
        news.binding.fansTv.performClick()
        AppHost.waitUntil("unfollowed") { news.binding.fansTv.text.toString() == "关注" }
        // 2002 must belong to the same account as 2001, or the unfollow made on 2001's page would
        // not show here and the final check would fail.
        val again = openNews("2002")
        assertEquals("关注", followLabel(again))
        again.binding.fansTv.performClick()
        AppHost.waitUntil("followed again") { again.binding.fansTv.text.toString() == "已关注" }
        assertEquals("已关注", followLabel(openNews("2001")))
    }

    @Test
    fun mediaNewsReadsAloudAndOpensRecommendationsAsArticles() {
        val a = openNews("2005")
        val web = shadowOf(a.binding.newWeb)
        web.webViewClient.onPageFinished(a.binding.newWeb, web.lastLoadedUrl)
        assertTrue(web.lastLoadedUrl.startsWith("javascript:setNoticeContent(") && web.lastLoadedUrl.contains("早睡早起"))
        a.binding.bofangIv.performClick()
        assertEquals(View.VISIBLE, a.binding.bofangGiftIv.visibility)
        // Reading aloud has ended once the play icon is visible again and isbofanfinish is set;
        // until then the animated bofangGiftIv is shown.
        AppHost.waitUntil("read to the end") { a.binding.bofangIv.visibility == View.VISIBLE && a.isbofanfinish }
        a.binding.fansTv.performClick()
        // A guest who taps follow is sent to LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        AppHost.rows(a.binding.aboutnewsRcy)[0].performClick()
        AppHost.next(a, NewsDetailActivity::class.java)
    }

    @Test
    fun mediaVideoPlaysWithItsCoverAndMutes() {
        val a = Detail.open(MediaVideoDetailActivity::class.java) { MediaVideoDetailActivity.startAction(it, "2004") }
        AppHost.waitUntil("media video") { a.binding.newtitleTv.text.isNotEmpty() }
        assertEquals(AppHost.baseUrl + "/upload/media/m2004.mp4", a.binding.videocontroller1.url)
        // The cover comes from faceImgPath + "/M_" + faceImgName; until then (or if it fails) the default picture shows.
        AppHost.waitUntil("cover picture") {
            a.binding.videocontroller1.thumbImageView.drawable.let { it is BitmapDrawable && shadowOf(it).createdFromResId != R.drawable.icon_default_img }
        }
        a.binding.setvolumIv.performClick()
        // Each tap flips the mute state: the first shows the muted icon and the second the unmuted
        // one.
        assertEquals(R.drawable.jingyin_yes_img, Detail.icon(a.binding.setvolumIv))
        a.binding.setvolumIv.performClick()
        assertEquals(R.drawable.jingyin_no_img, Detail.icon(a.binding.setvolumIv))
        AppHost.rows(a.binding.aboutnewsRcy)[0].performClick()
        AppHost.next(a, NewsDetailActivity::class.java)
    }

    @Test
    fun mediaGalleryLikesFollowTheServerAndMembersComment() {
        Detail.login("gallery")
        val a = Detail.open(MediaImageDetailActivity::class.java) { MediaImageDetailActivity.startAction(it, "2003") }
        AppHost.waitUntil("pictures") { a.binding.pager.adapter != null }
        assertEquals(2, a.binding.pager.adapter!!.count)
        // Gallery captions use the same "position/count" plus two spaces format as
        // ImageDetailActivity.
        assertTrue("1/2  图集：美术馆新展" in AppHost.visibleTexts(a.binding.pager))
        a.binding.starIv.performClick()
        AppHost.waitUntil("liked") { Detail.icon(a.binding.starIv) == R.drawable.icon_yizan }
        a.binding.starIv.performClick()
        AppHost.waitUntil("like taken back") { Detail.icon(a.binding.starIv) == R.drawable.icon_weizan }
        a.binding.plTxtTv.performClick()
        Detail.comment("展览很精彩")
        AppHost.waitUntil("comment posted") { AppHost.toast() == "评论成功" }
    }
}
