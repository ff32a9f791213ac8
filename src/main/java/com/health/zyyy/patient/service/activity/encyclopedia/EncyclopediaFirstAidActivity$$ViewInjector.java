/*
 * Binds the required webView into the first-aid activity and throws IllegalStateException if the
 * layout lacks its id. reset clears that single reference.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class EncyclopediaFirstAidActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, EncyclopediaFirstAidActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.webView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821168' for field 'webView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.webView = (WebView) view;
  }

  public static void reset(EncyclopediaFirstAidActivity target) {
    target.webView = null;
  }
}
