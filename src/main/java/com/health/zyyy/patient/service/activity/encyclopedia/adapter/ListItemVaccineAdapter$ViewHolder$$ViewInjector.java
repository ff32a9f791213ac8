/*
 * Binds the three TextViews of ListItemVaccineAdapter.ViewHolder to views found in a row layout,
 * and clears them again. inject looks up each id through the finder and stops with an
 * IllegalStateException at the first one that is absent. reset nulls the same three fields so the
 * holder no longer refers to those views.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemVaccineAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemVaccineAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_text_1);
    // A null lookup means the layout lacks this id, and throwing here stops bind from later
    // calling setText on a null field.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821757' for field 'list_text_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_text_1 = (TextView) view;
    view = finder.findById(source, R.id.list_text_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821758' for field 'list_text_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_text_2 = (TextView) view;
    view = finder.findById(source, R.id.list_text_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821832' for field 'list_text_3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_text_3 = (TextView) view;
  }

  public static void reset(ListItemVaccineAdapter.ViewHolder target) {
    target.list_text_1 = null;
    target.list_text_2 = null;
    target.list_text_3 = null;
  }
}
