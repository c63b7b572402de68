/*
 * Robolectric tests that drive the e-paper tab of HomeActivity as a reader would. Each test opens
 * the tab through the bottom bar and waits for the first page image. It then taps page zones, the
 * page strip, list mode, the date calendar or sharing, and checks what the screen shows and which
 * activity is started. openEpaper must run first in the online tests, because it sets home and
 * epaper, which root, page and openedArticle read. The expected issue dates are today and the two
 * days before.
 */
package com.garlevel.sgnews.tabs

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.account.Account
import com.garlevel.sgnews.tabs.Tabs.fragment
import com.garlevel.sgnews.tabs.Tabs.text
import com.garlevel.sgnews.AppHost.toast
import com.garlevel.sgnews.ui.dialog.ShareDialog
import com.garlevel.sgnews.ui.dialog.SmallBanmianDialog
import com.garlevel.sgnews.ui.home.EPagerNewsDetailAcitivity
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.home.fragment.pager.EpaperFragment
import com.garlevel.sgnews.view.canlendar.KCalendar
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import net.yoojia.imagemap.ImageMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import java.time.LocalDate

/**
 * Fixes the screen at 411×914 dp, so the page image's layout, and with it the touch points that
 * tap computes, are the same on every run.
 */
@Config(qualifiers = "w411dp-h914dp")
class EpaperTabTest : AppTest() {
    /**
     * Read once per test instance; the shown issue date, the calendar marks and the share date are
     * all checked against it.
     */
    private val today = LocalDate.now()

    private lateinit var home: HomeActivity
    private lateinit var epaper: EpaperFragment
    /**
     * Only valid once a test has set epaper and its view exists, since requireView throws while
     * the fragment has no view.
     */
    private val root: View get() = epaper.requireView()

    /** Home → 读报, until the latest issue's first page image is in place with its zones. */
    private fun openEpaper() {
        home = Tabs.home(R.id.home_pager)
        epaper = fragment<EpaperFragment>(home)!!
        // The first page counts as ready when its load_img placeholder is hidden; page(0) stays
        // null until the pager has bound position 0.
        AppHost.waitUntil("first page image") { page(0)?.findViewById<View>(R.id.load_img)?.visibility == View.GONE }
    }

    /**
     * ViewPager2 keeps its pages in an inner RecyclerView, its first child, so a page's view is
     * the holder bound at that adapter position, or null while it is not laid out.
     */
    private fun page(position: Int): View? =
        (root.findViewById<ViewPager2>(R.id.pager).getChildAt(0) as RecyclerView)
            .findViewHolderForAdapterPosition(position)?.itemView

    /** A finger tap on the page image at a point given in percent of the page, as the reader sees it. */
    private fun tap(map: ImageMap, xPercent: Float, yPercent: Float) {
        // Converts percent to drawable pixels: on a 1000×1500 image, 73 % and 70 % give (730,
        // 1050).
        val point = floatArrayOf(map.drawable.intrinsicWidth * xPercent / 100, map.drawable.intrinsicHeight * yPercent / 100)
        // imageMatrix maps drawable pixels into the view's content area, where the image is scaled
        // and placed, so the tap lands on the same spot of the page whatever the fit.
        map.imageMatrix.mapPoints(point)
        // The content area starts after the padding, which imageMatrix leaves out.
        val x = point[0] + map.paddingLeft
        val y = point[1] + map.paddingTop
        val t = SystemClock.uptimeMillis()
        // A down and an up at one point, 50 ms apart, make a tap for the map's touch handling; the
        // meta state is 0.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun openedArticle(): Pair<String?, String?> {
        // nextStartedActivity takes the intent off Robolectric's queue, so each call checks the
        // next activity started, one per tap.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(EPagerNewsDetailAcitivity::class.java.name, next?.component?.className)
        return next.getStringExtra("aid") to next.getStringExtra("pSName")
    }

    @Test
    fun latestIssueShowsItsPagesAndAnArticlesZoneOpensIt() {
        openEpaper()
        // The latest issue is today's, shown in ISO yyyy-MM-dd form.
        assertEquals(today.toString(), text(root, R.id.date_tv))
        // The issue has two pages.
        assertEquals(2, root.findViewById<ViewPager2>(R.id.pager).adapter!!.itemCount)
        val map = page(0)!!.findViewById<ImageMap>(R.id.imagemap)
        tap(map, 73f, 70f) // third article: 52–95 % across, 48–95 % down
        assertEquals("3003" to "sgrb", openedArticle())
        tap(map, 50f, 20f) // first article: the top band
        assertEquals("3001" to "sgrb", openedArticle())
    }

    @Test
    fun pageStripJumpsToAPageAndListModeListsEachPagesArticles() {
        openEpaper()
        root.findViewById<View>(R.id.banmian_iv).performClick()
        AppHost.waitUntil("page strip") { fragment<SmallBanmianDialog>(home)?.view != null }
        val strip = fragment<SmallBanmianDialog>(home)!!.requireView().findViewById<RecyclerView>(R.id.small_rcy)
        // Tapping the second thumbnail must close the strip and move the pager to page index 1.
        AppHost.rows(strip, 2)[1].performClick()
        AppHost.waitUntil("strip closed") { fragment<SmallBanmianDialog>(home) == null }
        assertEquals(1, root.findViewById<ViewPager2>(R.id.pager).currentItem)

        root.findViewById<View>(R.id.read_pager_list).performClick()
        val list = root.findViewById<View>(R.id.pager_list_view)
        // List mode puts each page's heading before its article titles: page one's three, then
        // page two's two.
        AppHost.waitUntil("list mode") { "第02版：民生" in AppHost.visibleTexts(list) }
        assertEquals(
            listOf("第01版：要闻", "全市经济运行稳中向好", "新建公园向市民开放", "秋粮收获过半", "第02版：民生", "社区医院延长服务时间", "菜价保持平稳"),
            AppHost.visibleTexts(list)
        )
        // The pager is hidden while the list is shown.
        assertEquals(View.GONE, root.findViewById<View>(R.id.pager).visibility)
        // Row 1 of the outer list is page two; its child list holds that page's articles.
        val pageTwo = AppHost.rows(root.findViewById(R.id.pager_rcy), 2)[1].findViewById<RecyclerView>(R.id.child_rcy)
        AppHost.rows(pageTwo, 2)[1].performClick()
        assertEquals("3005" to "sgrb", openedArticle())
    }

    /** The in-month day cells of the calendar's shown month, by day of month. */
    private fun monthDays(calendar: KCalendar): Map<Int, TextView> {
        // Flattens every child row after child 0 into one list of cells in reading order.
        val cells = (1 until calendar.childCount).flatMap { row ->
            val line = calendar.getChildAt(row) as ViewGroup
            (0 until line.childCount).map { line.getChildAt(it) as TextView }
        }
        // Cells before the first "1" are left out.
        val first = cells.indexOfFirst { it.text == "1" }
        // The month ends before the next "1", or at the last cell if there is none. Example: a
        // 30-day month starting at cell 3 finds the next "1" at cell 33 and keeps cells 3–32 as
        // days 1–30.
        val next = cells.drop(first + 1).indexOfFirst { it.text == "1" }.let { if (it < 0) cells.size else first + 1 + it }
        return cells.subList(first, next).associateBy { it.text.toString().toInt() }
    }

    @Test
    fun calendarMarksTheIssueDatesAndLoadsTheChosenOne() {
        openEpaper()
        // The issue dates arrive separately from the first page; three are expected.
        AppHost.waitUntil("issue dates") { epaper.dateList.size == 3 }
        root.findViewById<View>(R.id.rili_pager).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val content = popup.contentView
        val yesterday = today.minusDays(1)
        // When today is the 1st, yesterday lies in the month before, so the calendar is stepped
        // back to show it.
        if (yesterday.monthValue != today.monthValue) {
            content.findViewById<View>(R.id.popupwindow_calendar_last_month).performClick()
        }
        val days = monthDays(content.findViewById(R.id.popupwindow_calendar))
        // Only issue days in the shown month can be marked. On March 1 the issues are March 1,
        // February 28 and February 27, and the February view marks 27 and 28.
        val issueDays = (0L..2L).map { today.minusDays(it) }.filter { it.monthValue == yesterday.monthValue }.map { it.dayOfMonth }
        // A day counts as marked when its cell has a background.
        assertEquals(issueDays.sorted(), days.filterValues { it.background != null }.keys.sorted())

        // Any in-month day without an issue must be refused with a toast.
        days.entries.first { it.key !in issueDays }.value.performClick()
        AppHost.waitUntil("refusal") { toast() == "该日期没有报纸" }
        days.getValue(yesterday.dayOfMonth).performClick()
        // Confirming the chosen day must close the popup and load that issue.
        content.findViewById<View>(R.id.popupwindow_calendar_bt_enter).performClick()
        assertTrue(!popup.isShowing)
        AppHost.waitUntil("yesterday's issue") { text(root, R.id.date_tv) == yesterday.toString() }
        root.findViewById<View>(R.id.read_pager_list).performClick()
        // The list must now show an article title from yesterday's issue.
        AppHost.waitUntil("its articles") { "重点项目集中开工" in AppHost.visibleTexts(root.findViewById<View>(R.id.pager_list_view)) }
    }

    @Test
    fun aCalendarOpenedBeforeTheIssueDatesCameMarksThemWhenTheyCome() {
        // The first issue load is made while offline and must fail. The base URL is restored only
        // after that, so the calendar below opens before any issue dates are known.
        Account.offline()
        home = Tabs.home(R.id.home_pager)
        epaper = fragment<EpaperFragment>(home)!!
        val loading = ShadowDialog.getLatestDialog()
        AppHost.waitUntil("failed issue") { !loading.isShowing }
        Account.useBaseUrl(AppHost.baseUrl)
        // The calendar is opened before dateList fills, so the marks checked below must appear in
        // the popup already on screen once the dates arrive.
        root.findViewById<View>(R.id.rili_pager).performClick()
        val calendar = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<KCalendar>(R.id.popupwindow_calendar)
        AppHost.waitUntil("issue dates") { epaper.dateList.size == 3 }
        // The calendar was not stepped back, so it shows today's month.
        val issueDays = (0L..2L).map { today.minusDays(it) }.filter { it.monthValue == today.monthValue }.map { it.dayOfMonth }
        assertEquals(issueDays.sorted(), monthDays(calendar).filterValues { it.background != null }.keys.sorted())
    }

    private fun qrText(bitmap: Bitmap): String {
        // ZXing reads luminance from the ARGB pixels and HybridBinarizer makes them black and
        // white. QRCodeReader.decode throws when it finds no code, which fails the test.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun sharingAPageMakesItsPictureWithTheIssuesQrCode() {
        openEpaper()
        root.findViewById<View>(R.id.share_iv).performClick()
        AppHost.waitUntil("share dialog") { fragment<ShareDialog>(home)?.view != null }
        val top = (root.findViewById<ImageView>(R.id.shareimg_iv).drawable as BitmapDrawable).bitmap
        assertEquals(top.width, top.height) // the page's top square
        assertEquals(today.toString(), text(root, R.id.share_time))
        val qr = (root.findViewById<ImageView>(R.id.qrcode_iv).drawable as BitmapDrawable).bitmap
        // The code holds the issue's share address, with paper name sgrb and today's date in
        // yyyy-MM-dd form.
        assertEquals("${AppHost.baseUrl}/sgApp/sharePaper.do?pSName=sgrb&date=$today", qrText(qr))

        // Tapping wx_login starts the share; its failure is reported as a toast.
        fragment<ShareDialog>(home)!!.requireView().findViewById<View>(R.id.wx_login).performClick()
        // the share stand-in answers through home's share callback
        AppHost.waitUntil("share answer") { toast() == "失败WEIXIN sharing is unavailable in this build" }
    }
}
