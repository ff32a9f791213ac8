/*
 * Binds the list and empty-image views of UserPrescriptionHistoryListActivity by id from a view
 * source, stops with an exception if either is absent, and clears both fields again on reset.
 */
package com.health.zyyy.patient.user.activity.recordHis;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class UserPrescriptionHistoryListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserPrescriptionHistoryListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    // A missing view ends binding with an exception, so a layout without this id fails at inject
    // time rather than later.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ListView) view;
    
    view = finder.findById(source, R.id.empty_img);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821515' for field 'empty_img' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty_img = (ImageView) view;
  }

  /**
   * Nulls both fields, so the activity holds no view references after reset.
   */
  public static void reset(UserPrescriptionHistoryListActivity target) {
    target.list_view = null;
    target.empty_img = null;
  }
}
