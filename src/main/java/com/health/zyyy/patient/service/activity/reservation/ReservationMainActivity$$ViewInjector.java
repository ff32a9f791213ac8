/*
 * Binds the list view and its empty text into a ReservationMainActivity and wires a click on the
 * tip view to the activity's getType. reset clears only the two fields, and the listener stays on
 * the tip view.
 */
package com.health.zyyy.patient.service.activity.reservation;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ReservationMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReservationMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    // A missing view throws IllegalStateException before the later fields or the listener are set.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ListView) view;
    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (TextView) view;
    view = finder.findById(source, R.id.tip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821300' for method 'tip' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The anonymous listener captures target, so each click calls getType on the activity that was
    // passed to inject.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {target.getType();
        }
      }
    );
  }

  public static void reset(ReservationMainActivity target) {
    target.list_view = null;
    target.empty = null;
  }
}
