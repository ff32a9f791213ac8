/*
 * Binds the call-list screen's five views from the activity's view hierarchy: two pull-to-refresh
 * scroll views, the list and two linear layouts. Each lookup goes through the finder. If an id is
 * missing, the method throws IllegalStateException naming the field, so a layout that lacks any of
 * the five fails at inject time instead of later through a null field. Each found view is cast to
 * the field's declared type, so a view of another class at that id raises ClassCastException.
 */
package com.health.zyyy.patient.home.activity.call;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.health.zyyy.patient.common.ui.ScrollListView;

import zj.health.zyyy.R;

public class CallMainOfAllActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, CallMainOfAllActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.scroll_view_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821107' for field 'scroll_view_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scroll_view_1 = (PullToRefreshScrollView) view;
    view = finder.findById(source, R.id.scroll_view_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821109' for field 'scroll_view_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scroll_view_2 = (PullToRefreshScrollView) view;
    view = finder.findById(source, R.id.all_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821110' for field 'all_list' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.all_list = (ScrollListView) view;
    view = finder.findById(source, R.id.layout_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821106' for field 'layout_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.layout_1 = (LinearLayout) view;
    view = finder.findById(source, R.id.layout_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821108' for field 'layout_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.layout_2 = (LinearLayout) view;
  }

  /**
   * Sets all five fields back to null, matching the set that inject fills.
   */
  public static void reset(CallMainOfAllActivity target) {
    target.scroll_view_1 = null;
    target.scroll_view_2 = null;
    target.all_list = null;
    target.layout_1 = null;
    target.layout_2 = null;
  }
}
