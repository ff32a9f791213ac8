/*
 * Binds the list screen's views to the activity fields tip, list_view and empty by id, failing at
 * once with IllegalStateException if any is absent, and sends clicks on the header_right_small
 * view to getType(); reset later nulls the three fields but leaves that click listener attached.
 */
package com.health.zyyy.patient.record.activity.unwell;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollListView;

import zj.health.zyyy.R;

public class UnwellMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UnwellMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tip);
    // Each lookup is checked before the cast, so a layout without the view fails here with a
    // message naming the field instead of with a later NullPointerException.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821300' for field 'tip' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tip = (TextView) view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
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
    // No field holds this view, only its listener is installed, which is why reset has nothing to
    // clear for it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.getType();
        }
      });
  }

  public static void reset(UnwellMainActivity target) {
    target.tip = null;
    target.list_view = null;
    target.empty = null;
  }
}
