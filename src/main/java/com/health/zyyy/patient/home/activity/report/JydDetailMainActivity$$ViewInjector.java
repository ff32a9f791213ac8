/*
 * Binds the inspection-report detail screen. It finds each view by id in the source, casts it into
 * the matching field of the activity (including a ScrollListView for the result rows), and hooks
 * the send, save, header and ask taps to sendReport, toggleSave, getType and openOnlineConsult.
 * Every view is required, so inject must follow layout inflation. A null lookup stops the run with
 * IllegalStateException, and views bound before it stay assigned. reset drops the ten field
 * references once the activity no longer needs them.
 */
package com.health.zyyy.patient.home.activity.report;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollListView;

import zj.health.zyyy.R;

public class JydDetailMainActivity$$ViewInjector {
  /**
   * Each listener closes over the final target, so taps always reach the activity this method was
   * called for, not the source object.
   */
  public static void inject(ButterKnife.Finder finder, final JydDetailMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tip);
    // A missing id fails at once rather than leaving a null field that would throw later when the
    // activity uses it.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821300' for field 'tip' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tip = (TextView) view;
    view = finder.findById(source, R.id.barcode);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821649' for field 'barcode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.barcode = (TextView) view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, R.id.test_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821650' for field 'test_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.test_name = (TextView) view;
    // The list view is cast to ScrollListView, so the layout must declare that type for this id,
    // or the cast throws ClassCastException.
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ScrollListView) view;
    view = finder.findById(source, R.id.send_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821651' for field 'send_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.send_time = (TextView) view;
    view = finder.findById(source, R.id.entry_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821652' for field 'entry_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.entry_time = (TextView) view;
    view = finder.findById(source, R.id.report_bottom);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821661' for field 'report_bottom' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.report_bottom = (LinearLayout) view;
    // Unlike the check-report screen, detail_send is also stored here, because the activity hides
    // or shows that button depending on the report's source_type.
    view = finder.findById(source, R.id.detail_send);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821663' for field 'detail_send' and method 'detail_send' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.detail_send = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.sendReport();
        }
      });
    view = finder.findById(source, R.id.detail_save);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821662' for field 'detail_save' and method 'detail_save' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.detail_save = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.toggleSave();
        }
      });
    // The header's small right-hand view and detail_ask are only given listeners. They are not
    // stored, and reset does not touch them.
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821121' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.getType();
        }
      });
    view = finder.findById(source, R.id.detail_ask);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821664' for method 'detail_ask' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.openOnlineConsult();
        }
      });
  }

  /**
   * Clears every field set by inject. The listeners stay on their views and keep a reference to
   * target.
   */
  public static void reset(JydDetailMainActivity target) {
    target.tip = null;
    target.barcode = null;
    target.name = null;
    target.test_name = null;
    target.list_view = null;
    target.send_time = null;
    target.entry_time = null;
    target.report_bottom = null;
    target.detail_send = null;
    target.detail_save = null;
  }
}
