/*
 * Binds IcbcPayActivity's views: it looks up the web view and the small left header control in the
 * source, and throws IllegalStateException if either is missing. Clicks on that control are wired
 * to back(). reset clears only webView, because the click listener lives on the view and not in a
 * field.
 */
package com.health.zyyy.patient.home.activity.register;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class IcbcPayActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final IcbcPayActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.webView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821168' for field 'webView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.webView = (WebView)view;
    view = finder.findById(source, R.id.header_left_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821119' for method 'back' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  public static void reset(IcbcPayActivity target) {
    target.webView = null;
  }
}
