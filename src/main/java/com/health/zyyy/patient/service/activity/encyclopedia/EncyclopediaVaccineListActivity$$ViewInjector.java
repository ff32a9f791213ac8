/*
 * Binds the vaccine-list screen's list and empty-state text from the given source into the
 * activity. It fails with an IllegalStateException if either id is missing, and reset sets both
 * fields back to null.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class EncyclopediaVaccineListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaVaccineListActivity target, Object source) {
    View view;
      view = finder.findById(source, R.id.list_view);
      if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.list_view + "' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
      }
      // The casts assume the layout defines these ids as a ListView and a TextView; any other type
      // throws ClassCastException.
      target.list_view = (android.widget.ListView) view;
      view = finder.findById(source, R.id.empty);
      if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.empty + "' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
      }
      target.empty = (android.widget.TextView) view;
  }
  public static void reset(com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaVaccineListActivity target) {
    target.list_view = null;
    target.empty = null;
  }
}
