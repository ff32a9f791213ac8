/*
 * Binds the name, barcode and delete views of one send-report row to a
 * ListItemSendReportMainAdapter.ViewHolder, and routes taps on the delete icon to the holder's
 * onDeleteClick. Each lookup throws IllegalStateException when the row lacks that id, so a layout
 * missing any of the three views fails when the holder is built rather than on first use; reset
 * later clears the three references.
 */
package com.health.zyyy.patient.service.activity.sendReport.adapter;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemSendReportMainAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemSendReportMainAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (android.widget.TextView) view;
    view = finder.findById(source, R.id.barcode);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821649' for field 'barcode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.barcode = (android.widget.TextView) view;
    view = finder.findById(source, R.id.delete);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821805' for field 'delete' and method 'delete' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.delete = (android.widget.ImageView) view;
    // The listener ignores the clicked view and calls onDeleteClick on the final holder it
    // captured, so the event carries whatever position bind stored last.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onDeleteClick();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listener set in inject stays on the delete
   * view.
   */
  public static void reset(ListItemSendReportMainAdapter.ViewHolder target) {
    target.name = null;
    target.barcode = null;
    target.delete = null;
  }
}
