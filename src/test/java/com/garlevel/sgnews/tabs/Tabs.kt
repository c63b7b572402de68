package com.garlevel.sgnews.tabs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.ui.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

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

    /** The text of the latest toast, also when it is a custom-view toast (the app's ToastUtils). */
    fun toast(): String? = (ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text
        ?: ShadowToast.getTextOfLatestToast())?.toString()

    fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    /** The row views of a list once it has laid out at least [atLeast] of them. */
    fun rows(list: RecyclerView, atLeast: Int = 1): List<View> {
        AppHost.waitUntil("list rows") { list.childCount >= atLeast }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
