/*
 * Looks up each view of the check-report detail screen by id in the given source and stores it
 * into the activity's package-visible fields. It also attaches click listeners that forward taps
 * to the activity's toggleSave, getType, openOnlineConsult and sendReport methods. inject has to
 * run after the layout is in place, because every lookup is required. The first lookup that
 * returns null throws IllegalStateException, and fields set by earlier steps stay as they are.
 * reset clears the stored fields so the activity no longer holds those views.
 */
package com.health.zyyy.patient.home.activity.report;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class JcdDetailMainActivity$$ViewInjector {
  /**
   * One view variable is reused for every lookup. target is final so that each anonymous listener
   * can call back into this same activity instance when tapped.
   */
  public static void inject(ButterKnife.Finder finder, final JcdDetailMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tip);
    // A null result means the id is not in the layout the source holds. The exception message
    // names the field, so the failing binding can be traced.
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
    view = finder.findById(source, R.id.item_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821653' for field 'item_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.item_name = (TextView) view;
    view = finder.findById(source, R.id.result);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821235' for field 'result' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.result = (TextView) view;
    view = finder.findById(source, R.id.conclusion);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821654' for field 'conclusion' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.conclusion = (TextView) view;
    view = finder.findById(source, R.id.check_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821655' for field 'check_date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.check_date = (TextView) view;
    view = finder.findById(source, R.id.report_bottom);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821661' for field 'report_bottom' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.report_bottom = (LinearLayout) view;
    // detail_save is both kept in a field and wired to toggleSave. The activity needs the field to
    // swap the button's background after a save or delete.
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
    // The header's small right-hand view and the ask and send buttons are never stored in fields.
    // They are looked up only to attach a listener, yet a missing one still aborts injection.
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
    view = finder.findById(source, R.id.detail_send);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821663' for method 'detail_send' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.sendReport();
        }
      });
  }

  /**
   * Nulls only the nine stored fields. Views that were looked up just for listeners keep those
   * listeners, which still reference target.
   */
  public static void reset(JcdDetailMainActivity target) {
    target.tip = null;
    target.barcode = null;
    target.name = null;
    target.item_name = null;
    target.result = null;
    target.conclusion = null;
    target.check_date = null;
    target.report_bottom = null;
    target.detail_save = null;
  }
}
