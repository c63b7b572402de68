/*
 * Drives VideoDetailActivity for a video, an audio item and a plain news item, checking which of
 * them show the player and with what media url. open() starts the screen through Detail.open and
 * waits for the title, so every check sees a loaded item. The member test logs in first and then
 * uses mute, like, comment and save. The other test stays logged out after Detail.reset().
 */
package com.garlevel.sgnews.detail

import android.view.View
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.ui.home.NewsDetailActivity
import com.garlevel.sgnews.ui.home.VideoDetailActivity
import com.garlevel.sgnews.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class VideoDetailTest : AppTest() {
    @Before
    fun setUp() = Detail.reset()

    /** Opens the screen as the lists do for showstyle 5 or audio news (VideoDetailActivity.startAction). */
    private fun open(newsId: String): VideoDetailActivity {
        val a = Detail.open(VideoDetailActivity::class.java) { VideoDetailActivity.startAction(it, newsId) }
        AppHost.waitUntil("video news $newsId") { a.binding.newtitleTv.text.isNotEmpty() }
        return a
    }

    @Test
    fun memberWatchesMutesLikesCommentsAndSavesAVideo() {
        // The like, comment and save below all run with this member logged in.
        Detail.login("viewer")
        val a = open("1021")
        assertEquals(View.VISIBLE, a.binding.videocontroller1.visibility)
        assertEquals(AppHost.baseUrl + "/upload/media/v1021.mp4", a.binding.videocontroller1.url)
        val web = shadowOf(a.binding.newWeb)
        // The shadow WebView loads nothing by itself, so onPageFinished is called by hand. The
        // client then loads a javascript: url carrying the body text, which the next assert reads
        // back as lastLoadedUrl.
        web.webViewClient.onPageFinished(a.binding.newWeb, web.lastLoadedUrl)
        assertTrue(web.lastLoadedUrl.startsWith("javascript:setNoticeContent(") && web.lastLoadedUrl.contains("历时三年建设的大桥今天合龙"))

        // Each click flips the volume icon, so two clicks bring it back to jingyin_no_img.
        a.binding.setvolumIv.performClick()
        assertEquals(R.drawable.jingyin_yes_img, Detail.icon(a.binding.setvolumIv))
        a.binding.setvolumIv.performClick()
        assertEquals(R.drawable.jingyin_no_img, Detail.icon(a.binding.setvolumIv))

        a.binding.starIv.performClick()
        // The like icon is waited for rather than asserted at once, because it changes only after
        // the like goes through.
        AppHost.waitUntil("liked") { Detail.icon(a.binding.starIv) == R.drawable.icon_yizan }
        a.binding.plTxtTv.performClick()
        Detail.comment("合龙那天我在现场")
        AppHost.waitUntil("own comment listed") { "合龙那天我在现场" in AppHost.visibleTexts(a.binding.plRcy) }
        a.binding.shoucangIv.performClick()
        // A result above -1 means 1021 is found among the saved items.
        assertTrue(MMKVUtils.isShoucang("1021", "") > -1)
    }

    @Test
    fun audioPlaysInThePlayerAndPlainNewsGoesToTheArticleScreen() {
        val audio = open("1023")
        assertEquals(View.VISIBLE, audio.binding.videocontroller1.visibility)
        assertEquals(AppHost.baseUrl + "/upload/media/a1023.mp3", audio.binding.videocontroller1.url)

        val plain = open("1002")
        // Plain news hides the player entirely (GONE) and is not sent to it.
        assertEquals(View.GONE, plain.binding.videocontroller1.visibility)
        // 1001, the first recommendation of the channel, is plain news.
        AppHost.rows(plain.binding.aboutnewsRcy)[0].performClick()
        assertEquals("1001", AppHost.next(plain, NewsDetailActivity::class.java).getStringExtra("newsId"))
    }
}
