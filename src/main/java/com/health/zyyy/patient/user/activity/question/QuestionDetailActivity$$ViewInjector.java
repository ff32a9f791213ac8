/*
 * Binds the activity's webView field to the view with id webView in source, or throws
 * IllegalStateException when no such view is found.
 */
package com.health.zyyy.patient.user.activity.question;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class QuestionDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, QuestionDetailActivity activity, Object source) {
    View view = finder.findById(source, R.id.webView);
    if(view == null) {
      throw new IllegalStateException("Required view with id '2131821168' for field 'webView' was not found. If this view is optional add '@Optional' annotation.");
    }
    activity.webView = (WebView)view;
  }

  /**
   * Clears the reference that inject set, leaving webView null.
   */
  public static void reset(QuestionDetailActivity activity) {
    activity.webView = null;
  }
}
