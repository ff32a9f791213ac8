/*
 * Binds PatientManageActivity's list view and its empty-state text view, and makes the small right
 * header control call add() when clicked. Each lookup throws IllegalStateException naming the
 * field or method when its view is missing, so a layout without any of the three ids fails at
 * inject time. reset nulls only the two stored fields.
 */
package com.health.zyyy.patient.home.activity.register;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class PatientManageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PatientManageActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ListView)view;
    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (TextView)view;
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821121' for method 'add' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener captures the final target, so every click calls add() on that same activity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.add();
        }
      });
  }

  public static void reset(PatientManageActivity target) {
    target.list_view = null;
    target.empty = null;
  }
}
