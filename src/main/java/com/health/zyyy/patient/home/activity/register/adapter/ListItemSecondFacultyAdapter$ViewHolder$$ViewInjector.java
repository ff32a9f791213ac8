/*
 * Binds the single text view of a second-faculty row to ListItemSecondFacultyAdapter.ViewHolder,
 * throwing IllegalStateException when the id is absent from the source; reset clears it again.
 */
package com.health.zyyy.patient.home.activity.register.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemSecondFacultyAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemSecondFacultyAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821778' for field 'list_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_text = (TextView) view;
  }

  public static void reset(ListItemSecondFacultyAdapter.ViewHolder target) {
    target.list_text = null;
  }
}
