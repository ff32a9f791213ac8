/*
 * Binds the vaccine date screen's views to an EncyclopediaVaccineMainActivity and wires up its
 * three click targets. inject looks up each id in source through the finder and throws
 * IllegalStateException as soon as a view is missing. It stores the three wheels and the submit
 * button in the activity's fields, and attaches listeners that forward clicks to openVaccineList,
 * openVaccineLaw and openCommonFirstClass. reset nulls only the four stored fields, because the
 * two text views are held only by their listeners.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.pelvofen.widget.date.WheelView;

import zj.health.zyyy.R;

public class EncyclopediaVaccineMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaVaccineMainActivity target, Object source) {
    // One scratch variable is reused for every lookup. Each found view is cast to its field's
    // type, so a layout view of another type fails here with ClassCastException.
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
      throw new IllegalStateException("Required view with id '2131820906' for field 'sure' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sure = (Button) view;
    // The listener captures target, so a submit click reads the wheel positions at click time
    // rather than at injection time.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.openVaccineList();
        }
      });
    // text_1 and text_2 are required even though no field keeps them, so a layout without either
    // one still aborts injection.
    view = finder.findById(source, R.id.text_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821220' for method 'text_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.openVaccineLaw();
        }
      });
    view = finder.findById(source, R.id.text_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821221' for method 'text_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.openCommonFirstClass();
        }
      });
  }

  public static void reset(com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaVaccineMainActivity target) {
    target.wv_year = null;
    target.wv_month = null;
    target.wv_day = null;
    target.sure = null;
  }
}
