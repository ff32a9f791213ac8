/*
 * Binds HomeArticleActivity's views from a layout source and wires the two header buttons. inject
 * fills webView and pb_loading, then routes clicks on header_right_small to share() and
 * header_left_small to back(). Each lookup that finds nothing throws IllegalStateException, so the
 * layout must contain all four ids. reset clears only the two view fields.
 */
package com.health.zyyy.patient.home.activity.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.RotateLoading;

import zj.health.zyyy.R;

public class HomeArticleActivity$$ViewInjector {
  /**
   * source is whatever the Finder searches, here the activity itself; the target is passed in
   * already built.
   */
  public static void inject(ButterKnife.Finder finder, final HomeArticleActivity target, Object source) {    
    View temp;
    
    temp = finder.findById(source, R.id.webView);
    // Fails fast at inject time instead of leaving a null field that would break later in
    // setupViews.
    if (temp == null) {
      throw new IllegalStateException("Required view with id '2131821168' for field 'webView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.webView = (WebView) temp;
    
    
    temp = finder.findById(source, R.id.pb_rotate_loading);
    if (temp == null) {
      throw new IllegalStateException("Required view with id '2131820936' for field 'pb_loading' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pb_loading = (RotateLoading) temp;
    
    temp = finder.findById(source, R.id.header_right_small);
    if (temp == null) {
      throw new IllegalStateException("Required view with id '2131821121' for method 'share' was not found. If this view is optional add '@Optional' annotation.");
    }
  	// The listener captures the target, so the button calls share() on that same activity
  	// instance.
  	temp.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.share();
      }
    });
    
    temp = finder.findById(source, R.id.header_left_small);
    if (temp == null) {
      throw new IllegalStateException("Required view with id '2131821119' for method 'back' was not found. If this view is optional add '@Optional' annotation.");
    }
  	temp.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.back();
      }
    });
  }
  
  /**
   * Click listeners set in inject stay attached to their views after reset.
   */
  public static void reset(HomeArticleActivity target) {
    
    target.webView = null;
    target.pb_loading = null;
  }
}
