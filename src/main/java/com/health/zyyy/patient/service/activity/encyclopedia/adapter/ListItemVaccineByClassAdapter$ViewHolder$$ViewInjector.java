/*
 * Binds the two TextViews of ListItemVaccineByClassAdapter.ViewHolder to views in a row layout and
 * clears them again. inject fills list_text_1 first, then list_text_2, and throws
 * IllegalStateException at the first id not found. reset sets both fields back to null.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemVaccineByClassAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemVaccineByClassAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_text_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821757' for field 'list_text_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_text_1 = (TextView) view;
    view = finder.findById(source, R.id.list_text_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821758' for field 'list_text_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_text_2 = (TextView) view;
  }

  /**
   * Both fields are nulled so the holder no longer refers to the row's views.
   */
  public static void reset(ListItemVaccineByClassAdapter.ViewHolder target) {
    target.list_text_1 = null;
    target.list_text_2 = null;
  }
}
