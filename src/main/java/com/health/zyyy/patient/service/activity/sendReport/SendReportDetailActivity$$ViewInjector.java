/*
 * Binds the views of SendReportDetailActivity's layout to its fields and wires up its exit button.
 * inject looks up each id in source, throws IllegalStateException when a required view is absent,
 * then casts the view and assigns it. reset clears the same fields. inject needs the layout
 * already set, and the activity calls it right after setContentView.
 */
package com.health.zyyy.patient.service.activity.sendReport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollListView;

import zj.health.zyyy.R;

public class SendReportDetailActivity$$ViewInjector {
  /**
   * activity is final because the anonymous click listener captures it. Views are resolved in a
   * fixed order, and the first missing id aborts the call, so any field after it stays unassigned.
   * A view of the wrong class fails at the cast with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final SendReportDetailActivity activity, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    activity.list_view = (ScrollListView) view;
    view = finder.findById(source, R.id.delivery_status);
    if (view == null) throw new IllegalStateException("Required view with id '2131821686' for field 'delivery_status' was not found. If this view is optional add '@Optional' annotation.");
    activity.delivery_status = (TextView) view;
    view = finder.findById(source, R.id.order_id);
    if (view == null) throw new IllegalStateException("Required view with id '2131821687' for field 'order_id' was not found. If this view is optional add '@Optional' annotation.");
    activity.order_id = (TextView) view;
    view = finder.findById(source, R.id.delivery_name);
    if (view == null) throw new IllegalStateException("Required view with id '2131821688' for field 'delivery_name' was not found. If this view is optional add '@Optional' annotation.");
    activity.delivery_name = (TextView) view;
    view = finder.findById(source, R.id.delivery_no);
    if (view == null) throw new IllegalStateException("Required view with id '2131821689' for field 'delivery_no' was not found. If this view is optional add '@Optional' annotation.");
    activity.delivery_no = (TextView) view;
    view = finder.findById(source, R.id.name);
    if (view == null) throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    activity.name = (TextView) view;
    view = finder.findById(source, R.id.address);
    if (view == null) throw new IllegalStateException("Required view with id '2131820840' for field 'address' was not found. If this view is optional add '@Optional' annotation.");
    activity.address = (TextView) view;
    view = finder.findById(source, R.id.layout_exit);
    if (view == null) throw new IllegalStateException("Required view with id '2131821690' for field 'layout_exit' was not found. If this view is optional add '@Optional' annotation.");
    activity.layout_exit = (LinearLayout) view;
    // The exit view is not kept in a field. It only gets a listener that calls
    // activity.onExitClick on each click.
    view = finder.findById(source, R.id.exit);
    if (view == null) throw new IllegalStateException("Required view with id '2131821691' for method 'exit' was not found. If this view is optional add '@Optional' annotation.");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          activity.onExitClick();
        }
      });
  }

  /**
   * Sets the eight injected fields back to null so the activity no longer holds its views. The
   * exit button has no field, so its listener is not removed here.
   */
  public static void reset(SendReportDetailActivity activity) {
    activity.list_view = null;
    activity.delivery_status = null;
    activity.order_id = null;
    activity.delivery_name = null;
    activity.delivery_no = null;
    activity.name = null;
    activity.address = null;
    activity.layout_exit = null;
  }
}
