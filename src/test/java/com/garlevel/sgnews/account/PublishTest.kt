/*
 * Publishes contributions through PubliserArcActivity and tip-offs through PublishBaoliaoActivity,
 * reached from the mine tab or AppHost.start. Tests fill the form with fill(), add pictures
 * through the grid with addPicture(), submit, and wait for the screen to finish. They then read
 * the newest saved post back through the repository list calls with saved() and list its file
 * paths with pictures(). The retry tests delete a picture before the first submit so the upload
 * fails. They then restore it and check that the retry saves each picture exactly once.
 */
package com.garlevel.sgnews.account

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.AppHost.follow
import com.garlevel.sgnews.account.Account.loading
import com.garlevel.sgnews.AppHost.next
import com.garlevel.sgnews.AppHost.toast
import com.garlevel.sgnews.account.Account.view
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.ui.home.ShowImageActivity
import com.garlevel.sgnews.ui.publishartic.PubliserArcActivity
import com.garlevel.sgnews.ui.publishartic.PublishBaoliaoActivity
import com.garlevel.sgnews.utils.MMKVUtils
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class PublishTest : AppTest() {
    @Before
    fun setUp() {
        Account.reset()
        Account.allowPicking()
    }

    /** A view in the picture grid's cell at the position, once the grid shows it. */
    private fun cell(grid: RecyclerView, position: Int, id: Int): View {
        // Holders are bound after a layout pass, so the position is polled before its view is
        // looked up by id.
        AppHost.waitUntil("cell $position") { grid.findViewHolderForAdapterPosition(position) != null }
        return grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /** Picks a new picture through the grid's "add" cell (always the last one). */
    private fun addPicture(activity: Activity, grid: RecyclerView, name: String): File {
        val file = Account.picture(activity, name)
        val adapter = grid.adapter as BaseQuickAdapter<*, *>
        // The adapter data ends with the add entry, which shows as an empty string at 657, so the
        // add cell sits at size - 1. For example, with two pictures the size is 3 and the add cell
        // is at index 2.
        val before = adapter.data.size
        cell(grid, before - 1, R.id.addimg_1).performClick()
        // A successful pick grows the data by exactly one entry.
        AppHost.waitUntil("picked $name") { adapter.data.size == before + 1 }
        return file
    }

    /** The member's saved posts, newest first, as the list call returns them. */
    private fun saved(clues: Boolean): JSONObject = runBlocking {
        // Only the first object of the returned data array is kept.
        val params = mapOf("startId" to "-1", "memberId" to MMKVUtils.getUserId().toString(), "count" to "20")
        JSONObject(if (clues) GetNewsRepository.getClueList(params) else GetNewsRepository.getTouGaoNNewsList(params))
            .getJSONArray("data").getJSONObject(0)
    }

    private fun pictures(post: JSONObject): List<String> =
        post.getJSONArray("files").let { files -> (0 until files.length()).map { files.getJSONObject(it).getString("path") } }

    private fun fill(arc: PubliserArcActivity, title: String) = with(arc.binding) {
        inputstitleTv.setText(title)
        inputContent.setText("正文内容")
        inputnameTv.setText("张三")
        inputmailTv.setText("zs@example.com")
        inputmobileTv.setText("13800138000")
        inputaddreTv.setText("建设路1号")
        inputunitTv.setText("城建局")
    }

    private fun fill(tip: PublishBaoliaoActivity, title: String) = with(tip.binding) {
        inputstitleTv.setText(title)
        inputContent.setText("路口积水")
        inputnameTv.setText("李四")
        inputphoneTv.setText("13800138000")
    }

    @Test
    fun aContributionWithPicturesIsUploadedAndSaved() {
        Account.member()
        val (home, mine) = Account.mineTab()
        mine.view<View>(R.id.tougao_ll).performClick()
        val arc = follow(home, PubliserArcActivity::class.java)
        val title = "投稿" + System.nanoTime()
        fill(arc, title)
        // The counter shows "4/" after the four-character body is typed.
        assertEquals("4/", arc.binding.alreadyInput.text.toString())
        // A ten-digit mobile is refused locally.
        arc.binding.inputmobileTv.setText("1380013800")
        arc.binding.submitTv.performClick()
        assertEquals("请输入正确的手机号", toast())
        arc.binding.inputmobileTv.setText("13800138000")

        val grid = arc.binding.imgRecy
        val first = addPicture(arc, grid, "a.png")
        val second = addPicture(arc, grid, "b.png")
        addPicture(arc, grid, "c.png")
        cell(grid, 0, R.id.addimg_1).performClick()
        // Tapping a picture cell opens the image viewer with that file's path.
        assertEquals(first.path, next(arc, ShowImageActivity::class.java).getStringExtra("imgSrc"))
        // Deleting the cell at index 2 removes c.png, leaving two paths and the empty add entry.
        cell(grid, 2, R.id.del1_img).performClick()
        assertEquals(listOf(first.path, second.path, ""), arc.gridimgAdapter!!.data)

        arc.binding.submitTv.performClick()
        AppHost.waitUntil("published") { arc.isFinishing }
        assertEquals("发布成功", toast())
        val post = saved(clues = false)
        assertEquals(title, post.getString("title"))
        // Only the two remaining pictures are saved.
        assertEquals(2, pictures(post).size)
    }

    @Test
    fun aTipOffWithARegionAndAPictureIsSaved() {
        Account.member()
        val (home, mine) = Account.mineTab()
        mine.view<View>(R.id.baoliao_ll).performClick()
        val tip = follow(home, PublishBaoliaoActivity::class.java)
        val title = "报料" + System.nanoTime()
        fill(tip, title)
        tip.binding.submitTv.performClick()
        // Submitting without a region is refused.
        assertEquals("请输入线索位置", toast())
        tip.binding.addressInfoCl.performClick()
        // Choosing the sixth item in the region dialog fills addressTv. The saved address is that
        // text followed directly by the detail address.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5)
        assertEquals("河北省石家庄市长安区", tip.binding.addressTv.text.toString())
        tip.binding.inputdetailaddrTv.setText("中山路8号")
        addPicture(tip, tip.binding.imgRecy, "a.png")
        tip.binding.submitTv.performClick()
        AppHost.waitUntil("published") { tip.isFinishing }
        val post = saved(clues = true)
        assertEquals(listOf(title, "河北省石家庄市长安区中山路8号"), listOf(post.getString("title"), post.getString("address")))
        assertEquals(1, pictures(post).size)
    }

    @Test
    fun aContributionRetriedAfterAFailedUploadSendsEachPictureOnceAndSavesThemAll() {
        Account.member()
        val arc = AppHost.start(PubliserArcActivity::class.java)
        fill(arc, "重试投稿")
        addPicture(arc, arc.binding.imgRecy, "a.png")
        val second = addPicture(arc, arc.binding.imgRecy, "b.png")
        val bytes = second.readBytes()
        // Deleting the file before submitting makes its upload fail.
        second.delete()
        arc.binding.submitTv.performClick()
        AppHost.waitUntil("upload failed") { toast() == "文件上传失败" && !loading() }
        // After the failure, the grid data holds only the failed picture and the add entry.
        assertEquals(listOf(second.path, ""), arc.gridimgAdapter!!.data)
        // The file is restored with the same bytes, so the second submit can upload it.
        second.writeBytes(bytes)
        arc.binding.submitTv.performClick()
        AppHost.waitUntil("published") { arc.isFinishing }
        val sent = pictures(saved(clues = false))
        // Two paths, both distinct, show that the retry saved both pictures with none sent twice.
        assertEquals(listOf(2, 2), listOf(sent.size, sent.toSet().size))
    }

    @Test
    fun aTipOffRetriedAfterAFailedUploadSendsEachPictureOnceAndSavesThemAll() {
        Account.member()
        val tip = AppHost.start(PublishBaoliaoActivity::class.java)
        fill(tip, "重试报料")
        tip.binding.addressInfoCl.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        tip.binding.inputdetailaddrTv.setText("一号")
        addPicture(tip, tip.binding.imgRecy, "a.png")
        val second = addPicture(tip, tip.binding.imgRecy, "b.png")
        val bytes = second.readBytes()
        second.delete()
        // Earlier toasts are cleared so the wait sees only what this submit shows.
        ShadowToast.reset()
        tip.binding.submitTv.performClick()
        AppHost.waitUntil("upload failed") { toast() == "文件上传失败" && !loading() }
        second.writeBytes(bytes)
        tip.binding.submitTv.performClick()
        AppHost.waitUntil("published") { tip.isFinishing }
        val sent = pictures(saved(clues = true))
        // As with the contribution, the tip-off retry must save two distinct picture paths.
        assertEquals(listOf(2, 2), listOf(sent.size, sent.toSet().size))
    }
}
