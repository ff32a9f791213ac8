/*
 * Binds the vaccine-law screen's views. It looks up the list, the empty-state text, the title menu
 * and the header button in the given source, and stores the first three in the activity's fields.
 * A click on the button calls toggleTitleList, and reset clears the three fields again.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class EncyclopediaVaccineLawActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaVaccineLawActivity target, Object source) {
    View view;
      // Any lookup that returns null stops the binding with an IllegalStateException naming the
      // id, so views after it are left unbound.
      view = finder.findById(source, R.id.list_view);
      if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.list_view + "' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
      }
      target.list_view = (android.widget.ListView) view;
      view = finder.findById(source, R.id.empty);
      if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.empty + "' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
      }
      target.empty = (android.widget.TextView) view;
      view = finder.findById(source, R.id.list_title);
      if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.list_title + "' for field 'list_title' was not found. If this view is optional add '@Optional' annotation.");
      }
      // The cast assumes the layout defines list_title as a ScrollListView; any other type fails
      // here with ClassCastException.
      target.list_title = (com.health.zyyy.patient.common.ui.ScrollListView) view;
      view = finder.findById(source, R.id.header_right_small);
      if (view == null) {
        throw new IllegalStateException("Required view with id '" + R.id.header_right_small + "' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
      }
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View view) {
              target.toggleTitleList();
          }
        });
  }
  /**
   * Only the fields are cleared; the click listener set on the header button stays attached to
   * that view.
   */
  public static void reset(com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaVaccineLawActivity target) {
    target.list_view = null;
    target.empty = null;
    target.list_title = null;
  }
}
