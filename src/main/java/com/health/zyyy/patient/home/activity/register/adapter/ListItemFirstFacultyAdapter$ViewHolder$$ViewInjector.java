/*
 * Binds the two views of a first-faculty list row to ListItemFirstFacultyAdapter.ViewHolder.
 * inject looks each id up in the source through the ButterKnife finder, fails fast if a view is
 * absent, and reset clears the same fields. ButterKnife.inject in the holder constructor reaches
 * this class by its name.
 */
package com.health.zyyy.patient.home.activity.register.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemFirstFacultyAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemFirstFacultyAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821778' for field 'list_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_text = (TextView) view;
    view = finder.findById(source, R.id.item_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821780' for field 'item_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.item_layout = (LinearLayout) view;
  }

  /**
   * Nulls both fields so the holder keeps no view references; it is meant to follow inject.
   */
  public static void reset(ListItemFirstFacultyAdapter.ViewHolder target) {
    target.list_text = null;
    target.item_layout = null;
  }
}
