/*
 * Binds the report history screen's three required views (the scroll list, the empty-state text
 * and the tip text) into its fields by resource id. inject stops at the first lookup that returns
 * null and throws IllegalStateException naming the field, so no later field is set. reset sets all
 * three fields back to null.
 */
package com.health.zyyy.patient.user.activity.reportHis;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollListView;

import zj.health.zyyy.R;

public class UserReportHistoryListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.user.activity.reportHis.UserReportHistoryListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the layout's list_view is a ScrollListView, and a view of any other class
    // throws ClassCastException here.
    target.list_view = (ScrollListView) view;
    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (TextView) view;
    view = finder.findById(source, R.id.tip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821300' for field 'tip' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tip = (TextView) view;
  }

  /**
   * After this runs, any code that uses list_view, empty or tip hits a NullPointerException until
   * inject runs again.
   */
  public static void reset(com.health.zyyy.patient.user.activity.reportHis.UserReportHistoryListActivity target) {
    target.list_view = null;
    target.empty = null;
    target.tip = null;
  }
}
