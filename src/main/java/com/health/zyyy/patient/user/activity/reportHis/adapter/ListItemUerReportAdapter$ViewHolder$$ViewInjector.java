/*
 * Connects the five TextView fields of the report list holder to their views by id, and clears
 * them again. inject looks up each id through the finder in source, casts the view to TextView and
 * stores it on the holder. It throws IllegalStateException at the first missing view, which leaves
 * the fields after it unset. reset sets all five fields back to null.
 */
package com.health.zyyy.patient.user.activity.reportHis.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemUerReportAdapter$ViewHolder$$ViewInjector {
  /**
   * Lookups run in field order: type, test_name, create_time, name, report_no. A found view that
   * is not a TextView fails the cast with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final ListItemUerReportAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821549' for field 'type' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.type = (TextView) view;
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
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, R.id.report_no);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821824' for field 'report_no' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.report_no = (TextView) view;
  }

  /**
   * Once reset has run, calling the holder's bind before injecting again would throw
   * NullPointerException at its first setText.
   */
  public static void reset(ListItemUerReportAdapter.ViewHolder target) {
    target.type = null;
    target.test_name = null;
    target.create_time = null;
    target.name = null;
    target.report_no = null;
  }
}
