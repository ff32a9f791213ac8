/*
 * Binds the activity's tip, list_view and empty fields to views found in source, and sends clicks
 * on header_right_small to onAddClick; reset clears the three fields. Every view is required, so a
 * missing id stops injection with an exception.
 */
package com.health.zyyy.patient.record.activity.medicalHistory;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollListView;

import zj.health.zyyy.R;

public class MedicalHistoryMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MedicalHistoryMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tip);
    // Failing here keeps the field from staying null, since initHeader uses tip, list_view and
    // empty without null checks.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821300' for field 'tip' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tip = (TextView) view;

    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ScrollListView) view;

    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (TextView) view;

    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821121' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener holds target, so each click calls onAddClick on the same activity that was
    // injected.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onAddClick();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listener stays on the header view.
   */
  public static void reset(MedicalHistoryMainActivity target) {
    target.tip = null;
    target.list_view = null;
    target.empty = null;
  }
}
