/*
 * Binds the history list activity's ListView and its empty-state TextView by numeric id, throwing
 * an IllegalStateException that names the field when either one is absent; reset nulls both.
 */
package com.health.zyyy.patient.user.activity.registerHis;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UserRegisterHistoryListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.user.activity.registerHis.UserRegisterHistoryListActivity target, Object source) {
    View view;
    // list_view is looked up first, so if it is absent the exception comes before empty is tried.
    view = finder.findById(source, 2131821147);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ListView) view;
    view = finder.findById(source, 2131821152);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (TextView) view;
  }

  /**
   * Clears only the activity's references; the views keep any adapter or empty view already set on
   * them.
   */
  public static void reset(com.health.zyyy.patient.user.activity.registerHis.UserRegisterHistoryListActivity target) {
    target.list_view = null;
    target.empty = null;
  }
}
