/*
 * Binds the WebView of SendReportLawActivity's layout to its webView field and throws
 * IllegalStateException when the view is absent. reset sets the field back to null.
 */
package com.health.zyyy.patient.service.activity.sendReport;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class SendReportLawActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SendReportLawActivity activity, Object source) {
    View view;
    view = finder.findById(source, R.id.webView);
    if (view == null) throw new IllegalStateException("Required view with id '2131821168' for field 'webView' was not found. If this view is optional add '@Optional' annotation.");
    activity.webView = (WebView) view;
  }

  public static void reset(SendReportLawActivity activity) {
    activity.webView = null;
  }
}
