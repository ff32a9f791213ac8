/*
 * Connects the four TextView fields of the send-report list holder to their views by id, and
 * clears them again. inject looks up order_id, test_name, create_time and delivery_status in that
 * order through the finder. It casts each to TextView and throws IllegalStateException at the
 * first missing one. reset nulls all four fields.
 */
package com.health.zyyy.patient.user.activity.reportHis.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemUerSendReportAdapter$ViewHolder$$ViewInjector {
  /**
   * A found view that is not a TextView fails the cast with ClassCastException, and the fields
   * after it stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final ListItemUerSendReportAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.order_id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821687' for field 'order_id' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.order_id = (TextView) view;
    view = finder.findById(source, R.id.test_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821650' for field 'test_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.test_name = (TextView) view;
    view = finder.findById(source, R.id.create_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821776' for field 'create_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.create_time = (TextView) view;
    view = finder.findById(source, R.id.delivery_status);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821686' for field 'delivery_status' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.delivery_status = (TextView) view;
  }

  /**
   * After reset, the holder's bind would throw NullPointerException until inject runs again.
   */
  public static void reset(ListItemUerSendReportAdapter.ViewHolder target) {
    target.order_id = null;
    target.test_name = null;
    target.create_time = null;
    target.delivery_status = null;
  }
}
