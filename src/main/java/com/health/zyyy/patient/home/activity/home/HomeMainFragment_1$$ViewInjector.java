/*
 * Binds the home fragment's views once its layout exists. inject looks up each id through the
 * given finder on source and stores the five views the fragment keeps as fields. It also hooks
 * click listeners that forward taps straight to the fragment's handler methods. Every one of the
 * fourteen lookups is required, so a layout missing any id fails at once with an
 * IllegalStateException rather than with a later null dereference. The fragment reaches inject
 * through ButterKnife.inject(this, view) in onViewCreated, so its view fields stay null until that
 * call. reset clears only the stored fields.
 */
package com.health.zyyy.patient.home.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class HomeMainFragment_1$$ViewInjector {
  /**
   * target is the object whose fields and handlers are wired, and source is what the finder
   * searches. One View variable is reused for every lookup, so each null check and cast applies to
   * the view found just above it.
   */
  public static void inject(ButterKnife.Finder finder, final HomeMainFragment_1 target, Object source) {
    View view = finder.findById(source, R.id.snakbarDependLayout);
    // A null here means the id is absent from the inflated layout; the message names the field so
    // the missing view can be traced.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821343' for field 'snakbarDependLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the layout declares this id as a FrameLayout; any other view type throws
    // ClassCastException here instead.
    target.snakbarDependLayout = (android.widget.FrameLayout) view;
    view = finder.findById(source, R.id.refreshLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821290' for field 'refreshLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.refreshLayout = (com.handmark.pulltorefresh.library.sun.PullToRefreshView) view;
    view = finder.findById(source, R.id.home_page_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821344' for field 'home_page_1' and method 'home_page_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.home_page_1 = (android.widget.ImageView) view;
    // The listener ignores the clicked view p0 and captures target, which is why target is
    // declared final; the tap just delegates to onPicture1Click, which opens the article for entry
    // 0.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onPicture1Click();
        }
      });
    view = finder.findById(source, R.id.home_page_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821345' for field 'home_page_2' and method 'home_page_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.home_page_2 = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onPicture2Click();
        }
      });
    view = finder.findById(source, R.id.home_page_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821346' for field 'home_page_3' and method 'home_page_3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.home_page_3 = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onPicture3Click();
        }
      });
    // From here on the views only get listeners and are not stored on target, so reset has nothing
    // to clear for them.
    view = finder.findById(source, R.id.home_user_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821409' for method 'home_user_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Tapping the user area runs onNewsClick, which opens the news screen only for a logged-in
    // user.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onNewsClick();
        }
      });
    view = finder.findById(source, R.id.home_scan_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821412' for method 'home_scan_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onScanClick();
        }
      });
    // The seven action ids map in order to onRegisterClick, onActionTwoClick, onReportClick,
    // onSymptomClick, onExpertClick, onMoreClick and onConsultClick; swapping ids here swaps what
    // each tile opens.
    view = finder.findById(source, R.id.action_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821137' for method 'action_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onRegisterClick();
        }
      });
    view = finder.findById(source, R.id.action_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821138' for method 'action_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onActionTwoClick();
        }
      });
    view = finder.findById(source, R.id.action_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821139' for method 'action_3' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onReportClick();
        }
      });
    view = finder.findById(source, R.id.action_4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821140' for method 'action_4' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onSymptomClick();
        }
      });
    view = finder.findById(source, R.id.action_5);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821341' for method 'action_5' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onExpertClick();
        }
      });
    view = finder.findById(source, R.id.action_6);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821342' for method 'action_6' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onMoreClick();
        }
      });
    view = finder.findById(source, R.id.action_7);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821340' for method 'action_7' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onConsultClick();
        }
      });
  }

  /**
   * Nulls the five view fields so the fragment stops referencing views from a torn-down layout;
   * the click listeners stay attached to those views and still hold target.
   */
  public static void reset(HomeMainFragment_1 target) {
    target.snakbarDependLayout = null;
    target.refreshLayout = null;
    target.home_page_1 = null;
    target.home_page_2 = null;
    target.home_page_3 = null;
  }
}
