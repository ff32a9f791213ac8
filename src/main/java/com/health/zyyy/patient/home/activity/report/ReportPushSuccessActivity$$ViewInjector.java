/*
 * Binds ReportPushSuccessActivity's submit button. inject finds the view in source, throws
 * IllegalStateException if it is absent, and sets a listener that calls target.submit(). reset
 * does nothing because no view is stored in a field.
 */
package com.health.zyyy.patient.home.activity.report;

import android.view.View;

import butterknife.ButterKnife;

public class ReportPushSuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.home.activity.report.ReportPushSuccessActivity target, Object source) {
    View view;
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

  public static void reset(ReportPushSuccessActivity target) {
  }
}
