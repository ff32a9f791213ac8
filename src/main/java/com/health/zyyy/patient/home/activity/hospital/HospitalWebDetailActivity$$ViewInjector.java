/*
 * Binds the hospital detail activity's views and click handlers through ButterKnife's Finder.
 * inject looks up each id in `source` in a fixed order, assigns the view to the matching field on
 * `target`, and attaches click listeners that call the activity's three navigation methods. reset
 * nulls the view fields again.
 */
package com.health.zyyy.patient.home.activity.hospital;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.health.zyyy.patient.common.widget.SquareImageView;

import zj.health.zyyy.R;

public class HospitalWebDetailActivity$$ViewInjector {
  /**
   * Each lookup throws IllegalStateException as soon as its view is missing, so a failure partway
   * leaves the fields bound before it already set on `target`.
   */
  public static void inject(ButterKnife.Finder finder, final HospitalWebDetailActivity target, Object source) {
    View view = finder.findById(source, R.id.observale_scrollview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821470' for field 'scrollView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scrollView = (ObservableScrollView) view;
    view = finder.findById(source, R.id.hospital_detail_description);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821469' for field 'image' and field 'mImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The same view fills two fields: only `image` casts it, so a non-SquareImageView at this id
    // fails with ClassCastException here, while `mImage` keeps the plain View handle.
    target.image = (SquareImageView) view;
    target.mImage = view;
    view = finder.findById(source, R.id.webview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821126' for field 'myWebView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.myWebView = (WebView) view;
    view = finder.findById(source, R.id.header);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821472' for field 'mHeader' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mHeader = view;
    view = finder.findById(source, R.id.header_bar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821474' for field 'mHeaderBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mHeaderBar = view;
    view = finder.findById(source, R.id.header_background);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821473' for field 'mHeaderBackground' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mHeaderBackground = view;
    view = finder.findById(source, R.id.hospital_detail_navigation_perihery);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821477' for method 'perhery' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The anonymous listener captures `target`, so a click on this view calls openPeriphery on the
    // activity that was passed in.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.openPeriphery();
        }
      });
    view = finder.findById(source, R.id.hospital_detail_navigation);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821475' for method 'navigation' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Clicks here call openNavigation.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.openNavigation();
        }
      });
    view = finder.findById(source, R.id.hospital_detail_floor_navigation);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821476' for method 'floor' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Clicks here call openFloorNavigation.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.openFloorNavigation();
        }
      });
  }

  /**
   * Only the seven fields are cleared; the click listeners set in inject stay on their views and
   * still refer to `target`.
   */
  public static void reset(HospitalWebDetailActivity target) {
    target.scrollView = null;
    target.image = null;
    target.mImage = null;
    target.myWebView = null;
    target.mHeader = null;
    target.mHeaderBar = null;
    target.mHeaderBackground = null;
  }
}
