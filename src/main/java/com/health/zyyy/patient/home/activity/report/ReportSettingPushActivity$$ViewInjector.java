/*
 * Binds ReportSettingPushActivity's views. The tip text view is stored in a field, and the submit
 * button gets a listener that calls target.submit() without being stored. If either view is
 * missing, IllegalStateException is thrown.
 */
package com.health.zyyy.patient.home.activity.report;

import android.view.View;

import butterknife.ButterKnife;

public class ReportSettingPushActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.home.activity.report.ReportSettingPushActivity target, Object source) {
    View view;
    // tip is looked up first, so a missing tip fails before the submit listener is set.
    view = finder.findById(source, 2131821300);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821300' for field 'tip' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tip = (android.widget.TextView) view;
    view = finder.findById(source, 2131820906);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view
        ) {
          target.submit();
        }
      });
  }

  /**
   * Only tip is cleared; the submit listener stays on its view.
   */
  public static void reset(ReportSettingPushActivity target) {
    target.tip = null;
  }
}
