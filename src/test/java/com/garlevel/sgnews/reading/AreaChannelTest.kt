/*
 * Exercises the area channel on the home screen: its chips row, the MoreScScodeDialog area picker
 * and the ProviceSwitchDialog raised by a location fix. Each test starts Home through Reading and
 * opens the 区域号 channel. showsArea waits until the stored current area and the adapter ids both
 * match, then checks the exact order. The store is cleared before each test and Reading.closeAll()
 * runs after it.
 */
package com.garlevel.sgnews.reading

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDLocation
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.reading.Reading.all
import com.garlevel.sgnews.ui.dialog.MoreScScodeDialog
import com.garlevel.sgnews.ui.dialog.ProviceSwitchDialog
import com.garlevel.sgnews.ui.home.fragment.SGNewsItemFragment
import com.garlevel.sgnews.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test

/** Area channel (showType "4"): area chips, the area picker and the province switch. */
class AreaChannelTest : AppTest() {
    /** Starts logged out: the member the app keeps in memory would outlive the test's store. */
    @Before
    fun loggedOut() = MMKVUtils.clear()

    @After
    fun close() = Reading.closeAll()

    /**
     * Ids of every adapter row, including the chips row, whose id is null.
     */
    private fun SGNewsItemFragment.ids() = newsadapter!!.data.map { it.id }

    private fun SGNewsItemFragment.chipsRow(): View {
        val rows = requireView().findViewById<RecyclerView>(R.id.item_news_rcy)
        // The chips row is the first row whose newsarealist is non-empty.
        return AppHost.row(rows, newsadapter!!.data.indexOfFirst { it.newsarealist?.isNotEmpty() == true })
    }

    private fun SGNewsItemFragment.showsArea(areaId: String, vararg news: Int) {
        // Waits on both the stored area id and the area's news being present. The assert below
        // then also rules out any extra rows.
        AppHost.waitUntil("news of area $areaId") { MMKVUtils.getCurentSgCode().id == areaId && ids().containsAll(news.toList()) }
        // The channel's own news, the chips row (no id), then the area's news.
        assertEquals(listOf(1041, null) + news.toList(), ids())
    }

    @Test
    fun areaChannelShowsChipsAndTheChosenAreasNews() {
        val home = Reading.startHome()
        val area = Reading.channel(home, "区域号")
        // Before any choice the server answers with its first area.
        assertEquals(listOf(1041, null, 1042, 1043), area.ids())
        // Row 1 of the chips is the second area. Choosing it should store area 12 and load its
        // news, 1044.
        val chips = area.chipsRow().findViewById<RecyclerView>(R.id.scode_rcy)
        assertEquals("冀", area.chipsRow().findViewById<TextView>(R.id.title_tv).text)
        AppHost.row(chips, 1).performClick()  // 山西
        area.showsArea("12", 1044)
        // After the choice the stored area list holds four areas.
        assertEquals(4, MMKVUtils.getSgList().size)
        // The redrawn row keeps the chips' spacing as it was.
        assertEquals(1, area.chipsRow().findViewById<RecyclerView>(R.id.scode_rcy).itemDecorationCount)
    }

    @Test
    fun pickingAnotherAreaInTheMoreDialogReloadsAndCloses() {
        val home = Reading.startHome()
        val area = Reading.channel(home, "区域号")
        area.chipsRow().findViewById<View>(R.id.more_cl).performClick()
        AppHost.waitUntil("area picker") { home.all<MoreScScodeDialog>().isNotEmpty() }
        val picker = home.all<MoreScScodeDialog>().single().requireView()
        // The picker's four rows must be laid out before row 2 can be clicked.
        AppHost.waitUntil("picker rows") { picker.findViewById<RecyclerView>(R.id.sg_rcy).childCount == 4 }
        AppHost.row(picker.findViewById(R.id.sg_rcy), 2).performClick()  // 贵州
        // The choice is made only on confirm, and the test waits for the dialog to be gone before
        // checking the list.
        picker.findViewById<View>(R.id.confirm_btn).performClick()
        AppHost.waitUntil("picker closed") { home.all<MoreScScodeDialog>().isEmpty() }
        area.showsArea("13", 1045)
    }

    /**
     * Only getProvince is overridden, so the location reports just the province it is given.
     */
    private fun located(province: String) = object : BDLocation(161) {
        override fun getProvince() = province
    }

    @Test
    fun aLocatedProvinceOffersItsAreaChannel() {
        val home = Reading.startHome()
        val area = Reading.channel(home, "区域号")
        // Only the provinces that have area channels are offered.
        home.myListener.onReceiveLocation(located("广东省"))
        // The dialog is awaited only after this second fix, so the first province raises nothing
        // to wait for.
        home.myListener.onReceiveLocation(located("吉林省"))
        AppHost.waitUntil("province switch") { home.all<ProviceSwitchDialog>().isNotEmpty() }
        val choices = home.all<ProviceSwitchDialog>().single().requireView().findViewById<RecyclerView>(R.id.sgcode_rcy)
        AppHost.waitUntil("choices") { choices.childCount == 2 }
        // The dialog offers the province's channel and then a keep-current choice, hence exactly
        // two rows.
        assertEquals(listOf("吉林频道", "保持当前频道"),
            (0..1).map { AppHost.row(choices, it).findViewById<TextView>(R.id.item_content_tv).text.toString() })
        AppHost.row(choices, 0).performClick()
        AppHost.waitUntil("switch closed") { home.all<ProviceSwitchDialog>().isEmpty() }
        area.showsArea("14", 1046)
        // Choosing the province's channel also stores the short province name.
        assertEquals("吉林", MMKVUtils.getProvName())
    }
}
