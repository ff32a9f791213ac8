/*
 * Binds the WebView of UserShareLawActivity for ButterKnife: inject stores the view found under
 * the webView id in the target's field and throws IllegalStateException if the layout lacks it,
 * and reset sets the field back to null.
 */
package com.health.zyyy.patient.user.activity.user;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class UserShareLawActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, UserShareLawActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.webView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821168' for field 'webView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.webView = (WebView) view;
  }

  public static void reset(UserShareLawActivity target) {
    target.webView = null;
  }
}
