/*
 * Binds the activity's tip, list_view and empty fields to views looked up by id in source, and
 * makes a click on the header_right_small view call onAddClick. Any lookup that returns null stops
 * injection with an IllegalStateException, so the layout must hold all four views. reset nulls the
 * three fields again.
 */
package com.health.zyyy.patient.record.activity.takeMedicine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollListView;

public class TakeMedicineMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TakeMedicineMainActivity target, Object source) {
    View view = finder.findById(source, 2131821300);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821300' for field 'tip' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tip = (TextView) view;

    view = finder.findById(source, 2131821147);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ScrollListView) view;

    view = finder.findById(source, 2131821152);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (TextView) view;

    view = finder.findById(source, 2131821121);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821121' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener captures the target activity, so each click goes to that activity's onAddClick.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clicked) {
          target.onAddClick();
        }
      });
  }

  /**
   * Only the field references are cleared here; the click listener set in inject stays on the
   * header view.
   */
  public static void reset(TakeMedicineMainActivity target) {
    target.tip = null;
    target.list_view = null;
    target.empty = null;
  }
}
