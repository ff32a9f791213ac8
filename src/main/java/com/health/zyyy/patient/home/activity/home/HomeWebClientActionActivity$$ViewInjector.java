/*
 * Binds HomeWebClientActionActivity's view fields to views found in the given source and wires two
 * click handlers: the header back view calls onBackClick and the error text calls reloadPage.
 * Every lookup is required, so a missing view throws IllegalStateException and binding stops
 * there. A view of the wrong type fails its cast instead. reset nulls the same five fields so the
 * activity stops holding the views, though the click listeners stay on the views.
 */
package com.health.zyyy.patient.home.activity.home;

import android.view.View;

import butterknife.ButterKnife;

public class HomeWebClientActionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeWebClientActionActivity target, Object source) {
    View view;
    // One view fills both header_view and layout_header, so hiding either field hides the same
    // header.
    view = finder.findById(source, 2131821297);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821297' for field 'header_view' and field 'layout_header' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.header_view = view;
    target.layout_header = view;
    view = finder.findById(source, 2131821119);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821119' for field 'header_back' and method 'back' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.header_back = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          View p0
        ) {
          target.onBackClick();
        }
      });
    view = finder.findById(source, 2131821168);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821168' for field 'mWebView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // If the view found here is not a WebView, the cast throws ClassCastException before any later
    // view is bound.
    target.mWebView = (android.webkit.WebView) view;
    view = finder.findById(source, 2131821127);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821127' for field 'webview_error' and method 'webReload' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The same error text both shows the failed state and, when tapped, reloads the page.
    target.webview_error = (android.widget.TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          View p0
        ) {
          target.reloadPage();
        }
      });
  }

  public static void reset(HomeWebClientActionActivity target) {
    target.header_view = null;
    target.layout_header = null;
    target.header_back = null;
    target.mWebView = null;
    target.webview_error = null;
  }
}
