/*
 * Binds CheckMainActivity's tip text, list view and empty view by id, throwing
 * IllegalStateException for any that is missing. It also attaches a click listener to the header's
 * small right button that calls target.onAddClick. That button is not stored in a field, so reset
 * nulls only the three view fields and the listener stays attached.
 */
package com.health.zyyy.patient.record.activity.check;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollListView;

import zj.health.zyyy.R;

public class CheckMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CheckMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821300' for field 'tip' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tip = (TextView) view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast matches the ScrollListView type that CheckMainActivity declares for list_view.
    target.list_view = (ScrollListView) view;
    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (TextView) view;
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821121' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener ignores the clicked view and captures target, which is why the parameter is
    // final.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clickedView
        ) {
          target.onAddClick();
        }
      });
  }

  public static void reset(CheckMainActivity target) {
    target.tip = null;
    target.list_view = null;
    target.empty = null;
  }
}
