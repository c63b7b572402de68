/*
 * Covers the picture gallery opened for type 1 news, both for a member who pages through the
 * pictures, likes, comments and shares, and for a guest. Each open waits until the pager has an
 * adapter, which marks the pictures as loaded. The guest test shows that a like is held per
 * device: after liking, a second screen for the same news opens already liked.
 */
package com.garlevel.sgnews.detail

import androidx.viewpager.widget.ViewPager
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.ui.home.ImageDetailActivity
import com.garlevel.sgnews.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ImageDetailTest : AppTest() {
    @Before
    fun setUp() = Detail.reset()

    /** Opens the gallery as the lists do for type 1 news (ImageDetailActivity.startAction). */
    private fun open(newsId: String): ImageDetailActivity {
        val a = Detail.open(ImageDetailActivity::class.java) { ImageDetailActivity.startAction(it, newsId) }
        AppHost.waitUntil("pictures of $newsId") { a.binding.pager.adapter != null }
        return a
    }

    private fun pageTexts(pager: ViewPager) = AppHost.visibleTexts(pager)

    @Test
    fun memberSwipesThePicturesLikesCommentsAndShares() {
        Detail.login("viewer")
        val a = open("1005")
        assertEquals(3, a.binding.pager.adapter!!.count)
        // Each page caption is "position/count" followed by two spaces and the caption, so the
        // first of three pictures reads 1/3.
        assertTrue(pageTexts(a.binding.pager).contains("1/3  图说：秋日公园"))
        a.binding.pager.setCurrentItem(2, false)
        AppHost.waitUntil("third picture") { "3/3  图说：秋日公园" in pageTexts(a.binding.pager) }

        a.binding.starIv.performClick()
        AppHost.waitUntil("liked") { Detail.icon(a.binding.starIv) == R.drawable.icon_yizan }
        a.binding.plTxtTv.performClick()
        Detail.comment("秋天真美")
        AppHost.waitUntil("comment posted") { AppHost.toast() == "评论成功" }

        a.binding.shareIv.performClick()
        assertTrue(Detail.share(a, R.id.qq_login).contains("QQ sharing is unavailable"))
    }

    @Test
    fun likeFollowsTheServerAndAGuestIsSentToLoginToComment() {
        val a = open("1061")
        assertEquals(R.drawable.icon_weizan, Detail.icon(a.binding.starIv))
        a.binding.starIv.performClick()
        AppHost.waitUntil("liked by this device") { Detail.icon(a.binding.starIv) == R.drawable.icon_yizan }
        // A fresh screen for 1061, opened with nobody logged in, shows the liked icon, so the like
        // state comes back from the server and not from the first screen.
        assertEquals(R.drawable.icon_yizan, Detail.icon(open("1061").binding.starIv))
        a.binding.starIv.performClick()
        AppHost.waitUntil("like taken back") { Detail.icon(a.binding.starIv) == R.drawable.icon_weizan }

        a.binding.plTxtTv.performClick()
        Detail.comment("想发评论")
        // A guest's send opens LoginActivity instead of posting, so no success toast follows.
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertNotEquals("评论成功", AppHost.toast())
        a.binding.newplIv.performClick()
        assertEquals("还没有任何评论哟", AppHost.toast())
    }
}
