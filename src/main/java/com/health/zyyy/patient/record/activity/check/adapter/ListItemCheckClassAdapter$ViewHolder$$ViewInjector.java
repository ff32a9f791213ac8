/*
 * Binds the class row holder's label and container from the row view. list_text becomes the text
 * view, and item_layout becomes the LinearLayout whose margins and background the adapter sets per
 * item. A missing id throws IllegalStateException; reset nulls both.
 */
package com.health.zyyy.patient.record.activity.check.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemCheckClassAdapter$ViewHolder$$ViewInjector {
   public static void inject(ButterKnife.Finder finder, ListItemCheckClassAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821778' for field 'list_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_text = (TextView) view;
    // Checked after list_text, so on failure list_text is already assigned.
    view = finder.findById(source, R.id.item_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821780' for field 'item_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.item_layout = (LinearLayout) view;
  }

  public static void reset(ListItemCheckClassAdapter.ViewHolder target) {
    target.list_text = null;
    target.item_layout = null;
  }
}
