/*
 * Binds the popupwindow_calendar layout, a RelativeLayout root holding a KCalendar view, previous-
 * and next-month controls, a month label, an enter button, a GridView, a LinearLayout and a plain
 * view. inflate expands the layout and passes the root to bind, which resolves the eight children
 * by ID in declaration order. The first ID not found ends the search and is named in a
 * NullPointerException; otherwise the binding exposes every child through its public fields and
 * the root through getRoot.
 */
package com.garlevel.sgnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlevel.sgnews.R;
import com.garlevel.sgnews.view.canlendar.KCalendar;

public final class PopupwindowCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPopup;

  /**
   * Typed as plain View, so any widget class under other_view is accepted.
   */
  @NonNull
  public final View otherView;

  /**
   * KCalendar is this app's own view class; the view under popupwindow_calendar must be that class
   * or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final KCalendar popupwindowCalendar;

  @NonNull
  public final Button popupwindowCalendarBtEnter;

  /**
   * The previous- and next-month controls are both RelativeLayouts, found under separate IDs, and
   * each must be present.
   */
  @NonNull
  public final RelativeLayout popupwindowCalendarLastMonth;

  @NonNull
  public final TextView popupwindowCalendarMonth;

  @NonNull
  public final RelativeLayout popupwindowCalendarNextMonth;

  @NonNull
  public final GridView selectTimeGrid;

  private PopupwindowCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPopup, @NonNull View otherView,
      @NonNull KCalendar popupwindowCalendar, @NonNull Button popupwindowCalendarBtEnter,
      @NonNull RelativeLayout popupwindowCalendarLastMonth,
      @NonNull TextView popupwindowCalendarMonth,
      @NonNull RelativeLayout popupwindowCalendarNextMonth, @NonNull GridView selectTimeGrid) {
    this.rootView = rootView;
    this.llPopup = llPopup;
    this.otherView = otherView;
    this.popupwindowCalendar = popupwindowCalendar;
    this.popupwindowCalendarBtEnter = popupwindowCalendarBtEnter;
    this.popupwindowCalendarLastMonth = popupwindowCalendarLastMonth;
    this.popupwindowCalendarMonth = popupwindowCalendarMonth;
    this.popupwindowCalendarNextMonth = popupwindowCalendarNextMonth;
    this.selectTimeGrid = selectTimeGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent sizes the root's layout params from it without attaching; attaching is done
    // below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.popupwindow_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each break keeps id on the failed lookup; with ll_popup, other_view and popupwindow_calendar
    // found but the enter button missing, the message names popupwindow_calendar_bt_enter.
    missingId: {
      id = R.id.ll_popup;
      LinearLayout llPopup = ViewBindings.findChildViewById(rootView, id);
      if (llPopup == null) {
        break missingId;
      }

      id = R.id.other_view;
      View otherView = ViewBindings.findChildViewById(rootView, id);
      if (otherView == null) {
        break missingId;
      }

      id = R.id.popupwindow_calendar;
      // The generic return is cast on assignment, so a non-KCalendar view under this ID throws
      // ClassCastException rather than taking the missing-view path.
      KCalendar popupwindowCalendar = ViewBindings.findChildViewById(rootView, id);
      if (popupwindowCalendar == null) {
        break missingId;
      }

      id = R.id.popupwindow_calendar_bt_enter;
      Button popupwindowCalendarBtEnter = ViewBindings.findChildViewById(rootView, id);
      if (popupwindowCalendarBtEnter == null) {
        break missingId;
      }

      id = R.id.popupwindow_calendar_last_month;
      RelativeLayout popupwindowCalendarLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (popupwindowCalendarLastMonth == null) {
        break missingId;
      }

      id = R.id.popupwindow_calendar_month;
      TextView popupwindowCalendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (popupwindowCalendarMonth == null) {
        break missingId;
      }

      id = R.id.popupwindow_calendar_next_month;
      RelativeLayout popupwindowCalendarNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (popupwindowCalendarNextMonth == null) {
        break missingId;
      }

      id = R.id.select_time_grid;
      GridView selectTimeGrid = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeGrid == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root runs only after all eight lookups succeed.
      return new PopupwindowCalendarBinding((RelativeLayout) rootView, llPopup, otherView,
          popupwindowCalendar, popupwindowCalendarBtEnter, popupwindowCalendarLastMonth,
          popupwindowCalendarMonth, popupwindowCalendarNextMonth, selectTimeGrid);
    }
    // Turns the numeric ID into its package:type/entry name for the message; an ID unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
