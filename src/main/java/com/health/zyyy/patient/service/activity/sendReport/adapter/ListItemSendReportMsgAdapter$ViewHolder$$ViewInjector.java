/*
 * Looks up the report number and test name TextViews in a message-list row and stores them on
 * ListItemSendReportMsgAdapter.ViewHolder, throwing IllegalStateException if either id is absent.
 * No click listener is attached here, and reset nulls both fields.
 */
package com.health.zyyy.patient.service.activity.sendReport.adapter;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemSendReportMsgAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemSendReportMsgAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.report_no);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821824' for field 'report_no' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.report_no = (android.widget.TextView) view;
    view = finder.findById(source, R.id.test_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821650' for field 'test_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.test_name = (android.widget.TextView) view;
  }

  public static void reset(ListItemSendReportMsgAdapter.ViewHolder target) {
    target.report_no = null;
    target.test_name = null;
  }
}
