/*
 * Binds DoctorSearchActivity's grid and empty-text views and wires its header search button to
 * onSearchClick. Each id is looked up in source, and a missing one throws IllegalStateException at
 * that point. reset nulls grid_view and empty only; the search button has no field, so its click
 * listener stays attached.
 */
package com.health.zyyy.patient.service.activity.searchDoctor;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class DoctorSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DoctorSearchActivity target, Object source) {
    View view;
    
    view = finder.findById(source, R.id.grid_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821151' for field 'grid_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.grid_view = (GridView) view;
    
    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (TextView) view;
    
    // This view is looked up only to attach the click listener; it is never stored on the target.
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821121' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener captures the final target, so every click reaches onSearchClick on that same
    // activity.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onSearchClick();
        }
      }
    );
  }

  public static void reset(DoctorSearchActivity target) {
    target.grid_view = null;
    target.empty = null;
  }
}
