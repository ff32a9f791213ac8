/*
 * Binds list_text and then item_layout of ListItemFloorSearchAdapter.ViewHolder to views found by
 * id in source; reset nulls both so the holder no longer refers to them.
 */
package com.health.zyyy.patient.home.activity.hospital.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListItemFloorSearchAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemFloorSearchAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131821778);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821778' for field 'list_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_text = (TextView) view;
    // Lookups run in order, so if this second view is missing the exception leaves list_text
    // already assigned.
    view = finder.findById(source, 2131821780);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821780' for field 'item_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view found under this id is not a LinearLayout.
    target.item_layout = (LinearLayout) view;
  }

  public static void reset(ListItemFloorSearchAdapter.ViewHolder target) {
    target.list_text = null;
    target.item_layout = null;
  }
}
