// Stand-in for com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity (the SlidingMenu
// library, not served here): a FragmentActivity whose content sits in a SlidingMenu, with
// setBehindContentView for the menu and toggle() to open or close it.
package com.jeremyfeinstein.slidingmenu.lib.app;

import androidx.fragment.app.FragmentActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {
    private SlidingMenu slidingMenu;

    public SlidingMenu getSlidingMenu() {
        if (slidingMenu == null) {
            slidingMenu = new SlidingMenu(this);
        }
        return slidingMenu;
    }

    /** Inflates the content into the menu's content frame and shows the menu as the window's content. */
    @Override
    public void setContentView(int layoutResID) {
        SlidingMenu menu = getSlidingMenu();
        menu.getAboveFrame().removeAllViews();
        getLayoutInflater().inflate(layoutResID, menu.getAboveFrame(), true);
        if (menu.getParent() == null) {
            super.setContentView(menu);
        }
    }

    /** Inflates the menu's own layout behind the content. */
    public void setBehindContentView(int layoutResID) {
        SlidingMenu menu = getSlidingMenu();
        menu.getBehindFrame().removeAllViews();
        getLayoutInflater().inflate(layoutResID, menu.getBehindFrame(), true);
    }

    public void toggle() {
        getSlidingMenu().toggle();
    }
}
