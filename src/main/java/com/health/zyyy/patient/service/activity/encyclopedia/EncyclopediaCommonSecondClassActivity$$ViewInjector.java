/*
 * Binds the activity's list_view and empty fields to the views with the matching ids in the
 * current layout, and clears them again in reset. If either view is missing, inject throws
 * IllegalStateException, so the layout must be set before inject runs.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class EncyclopediaCommonSecondClassActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, EncyclopediaCommonSecondClassActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (android.widget.ListView) view;
    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (android.widget.TextView) view;
  }

  public static void reset(EncyclopediaCommonSecondClassActivity target) {
    // After reset both fields are null, so any later use of list_view throws NullPointerException.
    target.list_view = null;
    target.empty = null;
  }
}
