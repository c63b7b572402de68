package com.garlevel.sgnews.tabs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garlevel.sgnews.ui.home.HomeActivity
import org.robolectric.Robolectric

/** What the tab tests share: home started as the app starts it, its bottom bar, and reading what a screen shows. */
object Tabs {
    /** Home, then a tap on a bottom-bar tab (R.id.home_pager, R.id.home_act, ...). */
    fun home(tab: Int): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(tab).performClick()
        return home
    }

    inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()
}
