/*
 * Wires the detail activity's twelve views to its fields and its submit button to a click handler.
 * inject looks up each id through the finder against the source and fails with
 * IllegalStateException on the first one that is missing. Each view found is cast to its field's
 * type and assigned. The submit button also gets a listener that calls getType on the activity,
 * and reset nulls all twelve fields.
 */
package com.health.zyyy.patient.user.activity.registerHis;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UserHisRegisterAverageDetailActivity$$ViewInjector {
  /**
   * target is final because the click listener created below captures it and calls back into the
   * activity after inject has returned.
   */
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.user.activity.registerHis.UserHisRegisterAverageDetailActivity target, Object source) {
    View view;
    // Lookups run in field order, so the first missing id aborts inject and leaves the remaining
    // fields unassigned.
    view = finder.findById(source, zj.health.zyyy.R.id.detail_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + zj.health.zyyy.R.id.detail_title + "' for field 'detail_title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.detail_title = (TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + zj.health.zyyy.R.id.name + "' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.treatement_card);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + zj.health.zyyy.R.id.treatement_card + "' for field 'treatement_card' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.treatement_card = (TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.faculty_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + zj.health.zyyy.R.id.faculty_name + "' for field 'faculty_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.faculty_name = (TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.show_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + zj.health.zyyy.R.id.show_time + "' for field 'show_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.show_time = (TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.pay_type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + zj.health.zyyy.R.id.pay_type + "' for field 'pay_type' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pay_type = (TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.detail_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + zj.health.zyyy.R.id.detail_2 + "' for field 'detail_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    // detail_2 and status_layout are cast to LinearLayout and the others to TextView or Button. A
    // view that has the right id but another type fails here with ClassCastException instead of
    // IllegalStateException.
    target.detail_2 = (LinearLayout) view;
    view = finder.findById(source, zj.health.zyyy.R.id.tip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + zj.health.zyyy.R.id.tip + "' for field 'tip' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tip = (TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.call_num);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + zj.health.zyyy.R.id.call_num + "' for field 'call_num' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.call_num = (TextView) view;
    // status_layout is the container that loadDetail passes to setGone before its request, so it
    // has to be bound before loadDetail runs.
    view = finder.findById(source, zj.health.zyyy.R.id.status_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + zj.health.zyyy.R.id.status_layout + "' for field 'status_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.status_layout = (LinearLayout) view;
    view = finder.findById(source, zj.health.zyyy.R.id.status);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + zj.health.zyyy.R.id.status + "' for field 'status' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.status = (TextView) view;
    // This one lookup serves both the submit field and the getType click binding, which is why the
    // error text names both the field and the method.
    view = finder.findById(source, zj.health.zyyy.R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + zj.health.zyyy.R.id.submit + "' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (Button) view;
    // The listener ignores the clicked view and forwards every click to getType, which opens the
    // confirm dialog.
    view.setOnClickListener(new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.getType();
        }
      });
  }

  /**
   * Nulls the same twelve fields that inject set, so the activity drops its references to the
   * views it was bound to.
   */
  public static void reset(com.health.zyyy.patient.user.activity.registerHis.UserHisRegisterAverageDetailActivity target) {
    target.detail_title = null;
    target.name = null;
    target.treatement_card = null;
    target.faculty_name = null;
    target.show_time = null;
    target.pay_type = null;
    target.detail_2 = null;
    target.tip = null;
    target.call_num = null;
    target.status_layout = null;
    target.status = null;
    target.submit = null;
  }
}
