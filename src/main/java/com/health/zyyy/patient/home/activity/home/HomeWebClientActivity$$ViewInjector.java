/*
 * Binds HomeWebClientActivity's WebView and RotateLoading indicator and makes the header back view
 * call onBackClick. Every lookup is required: a missing view throws IllegalStateException, and a
 * view of another type fails its cast. reset nulls the two bound fields.
 */
package com.health.zyyy.patient.home.activity.home;

import android.view.View;

import butterknife.ButterKnife;

public class HomeWebClientActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeWebClientActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131821168);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821168' for field 'webView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.webView = (android.webkit.WebView) view;
    view = finder.findById(source, 2131820936);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820936' for field 'pb_loading' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pb_loading = (com.health.zyyy.patient.common.ui.RotateLoading) view;
    // The back view only gets a listener; no field keeps it, so reset has nothing to clear for it.
    view = finder.findById(source, 2131821119);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821119' for method 'back' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          View p0
        ) {
          target.onBackClick();
        }
      });
  }

  public static void reset(HomeWebClientActivity target) {
    target.webView = null;
    target.pb_loading = null;
  }
}
