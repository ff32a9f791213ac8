/*
 * Finds the list_text view in a source object and stores it as a TextView in a
 * GridItemMyFacultyAdapter.ViewHolder, throwing IllegalStateException when it is missing; reset
 * sets the field back to null.
 */
package com.health.zyyy.patient.home.activity.register.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class GridItemMyFacultyAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GridItemMyFacultyAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821778' for field 'list_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view under list_text is not a TextView.
    target.list_text = (TextView) view;
  }

  public static void reset(GridItemMyFacultyAdapter.ViewHolder target) {
    target.list_text = null;
  }
}
