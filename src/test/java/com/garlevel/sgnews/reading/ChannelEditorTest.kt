/*
 * Drives SettingCargrayDialog, the channel editor opened from SGNewsFragment's more_tab, with two
 * GridViews: the user's channels and the others. tap() clicks a cell by its text and drains the
 * main looper. drag() fakes a long press and a move with MotionEvents. After save_back, the stored
 * channel list and the TabLayout tabs must both follow the edited order.
 */
package com.garlevel.sgnews.reading

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.GridView
import android.widget.TextView
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.reading.Reading.all
import com.garlevel.sgnews.reading.Reading.one
import com.garlevel.sgnews.ui.dialog.SettingCargrayDialog
import com.garlevel.sgnews.ui.home.fragment.SGNewsFragment
import com.garlevel.sgnews.utils.MMKVUtils
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Channel editor: moving, reordering and saving channels, and the tabs that follow. */
class ChannelEditorTest : AppTest() {
    /** Starts logged out: the member the app keeps in memory would outlive the test's store. */
    @Before
    fun loggedOut() = MMKVUtils.clear()

    @After
    fun close() = Reading.closeAll()

    /**
     * Reads the cell texts of the laid-out children in child order.
     */
    private fun GridView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.text_item).text.toString() }

    private fun GridView.tap(name: String) {
        val position = names().indexOf(name)
        // performItemClick goes through the grid's item-click listener as a real tap would. idle
        // then runs whatever the listener posted.
        performItemClick(getChildAt(position), position, position.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A long press on one cell, then a drag onto another, as a finger does. */
    private fun GridView.drag(name: String, onto: String) {
        val from = getChildAt(names().indexOf(name))
        val to = getChildAt(names().indexOf(onto))
        // One downTime t is shared by every event so they form one gesture, while each event gets
        // its own eventTime.
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, cell: View) {
            val e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action,
                cell.left + cell.width / 2f, cell.top + cell.height / 2f, 0)
            dispatchTouchEvent(e)
            e.recycle()
        }
        send(MotionEvent.ACTION_DOWN, from)
        // Holding for the tap timeout plus the long-press timeout, plus 100 ms, turns the DOWN
        // into a long press before the MOVE starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100L))
        send(MotionEvent.ACTION_MOVE, to)
        send(MotionEvent.ACTION_UP, to)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openEditor(): Triple<SettingCargrayDialog, GridView, GridView> {
        val home = Reading.startHome()
        val tabs = home.one<SGNewsFragment>().requireView().findViewById<TabLayout>(R.id.newstype_tb)
        AppHost.waitUntil("channel tabs") { tabs.tabCount > 0 }
        home.one<SGNewsFragment>().requireView().findViewById<View>(R.id.more_tab).performClick()
        AppHost.waitUntil("channel editor") { home.all<SettingCargrayDialog>().isNotEmpty() }
        val editor = home.all<SettingCargrayDialog>().single()
        val mine = editor.requireView().findViewById<GridView>(R.id.userGridView)
        // Waits until the four starting channels are laid out, so names() sees them all.
        AppHost.waitUntil("my channels") { mine.childCount == 4 }
        return Triple(editor, mine, editor.requireView().findViewById(R.id.otherGridView))
    }

    @Test
    fun editedChannelsAreSavedAndTheTabsFollowThem() {
        val (editor, mine, others) = openEditor()
        // Tapping 图片 in the user's grid moves it to the others. Dragging 直播 onto 区域号 then swaps
        // their places, giving the order asserted below.
        mine.tap("图片")
        mine.drag("直播", onto = "区域号")
        assertEquals(listOf("要闻", "直播", "区域号"), mine.names())
        assertEquals(listOf("图片"), others.names())
        editor.requireView().findViewById<View>(R.id.save_back).performClick()
        val home = editor.requireActivity()
        AppHost.waitUntil("editor closed") { home.all<SettingCargrayDialog>().isEmpty() }
        // The ids follow the new order: 要闻 is 1, 直播 is 5 and 区域号 is 4.
        assertEquals(listOf("1", "5", "4"), MMKVUtils.getChannelbeanList().map { it.id })
        val tabs = home.one<SGNewsFragment>().requireView().findViewById<TabLayout>(R.id.newstype_tb)
        assertEquals(listOf("要闻", "直播", "区域号"), Reading.tabNames(tabs))
    }

    @Test
    fun aFixedChannelStaysAndAnOtherChannelComesBack() {
        val (_, mine, others) = openEditor()
        // 要闻 is fixed, so tapping it changes nothing, while tapping 区域号 moves it to the others.
        mine.tap("要闻")
        mine.tap("区域号")
        assertEquals(listOf("要闻", "直播", "图片"), mine.names())
        // Tapping it in the others brings it back at the end of the user's channels.
        others.tap("区域号")
        assertEquals(listOf("要闻", "直播", "图片", "区域号"), mine.names())
        assertEquals(emptyList<String>(), others.names())
    }
}
