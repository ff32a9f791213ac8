/*
 * Binds the date activity's three wheel fields to views looked up by id in the given source, and
 * sends clicks on the submit view to the activity's submit method; reset clears those fields
 * again.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.tools;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvofen.widget.date.WheelView;

import zj.health.zyyy.R;

public class Tools_2_YCQ_Activity$$ViewInjector {
  /**
   * Each lookup fails fast with an IllegalStateException naming the field, so a layout that lacks
   * any of these ids stops binding before the later fields are set.
   */
  public static void inject(ButterKnife.Finder finder, final Tools_2_YCQ_Activity target, Object source) {
    View view;
    view = finder.findById(source, R.id.wheel_year);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820903' for field 'wv_year' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.wv_year = (WheelView) view;
    view = finder.findById(source, R.id.wheel_month);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820904' for field 'wv_month' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.wv_month = (WheelView) view;
    view = finder.findById(source, R.id.wheel_day);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820905' for field 'wv_day' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.wv_day = (WheelView) view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.submit();
        }
      });
  }

  /**
   * Only the wheel fields are cleared; the click listener set on the submit view stays attached.
   */
  public static void reset(Tools_2_YCQ_Activity target) {
    target.wv_year = null;
    target.wv_month = null;
    target.wv_day = null;
  }
}
