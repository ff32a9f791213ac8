/*
 * Binds the registration time-detail activity's eleven view fields to views found by numeric id in
 * source, and makes a click on the call_num text view call the activity's getType method. Any id
 * that findById cannot resolve stops binding with an IllegalStateException naming the field, so
 * the layout must contain all eleven ids before inject runs. reset nulls each field that inject
 * sets.
 */
package com.health.zyyy.patient.user.activity.registerHis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UserHisRegisterTimeDetailActivity$$ViewInjector {
  /**
   * Lookups run in field order and stop at the first missing view, leaving earlier fields assigned
   * and later ones as they were. A view of the wrong type makes its cast throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.user.activity.registerHis.UserHisRegisterTimeDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131821572);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821572' for field 'detail_title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.detail_title = (TextView) view;
    view = finder.findById(source, 2131820702);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, 2131821575);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821575' for field 'show_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.show_time = (TextView) view;
    view = finder.findById(source, 2131821573);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821573' for field 'treatement_card' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.treatement_card = (TextView) view;
    view = finder.findById(source, 2131821579);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821579' for field 'registered_num' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.registered_num = (TextView) view;
    view = finder.findById(source, 2131821580);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821580' for field 'faculty_location' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.faculty_location = (TextView) view;
    view = finder.findById(source, 2131821574);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821574' for field 'faculty_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.faculty_name = (TextView) view;
    view = finder.findById(source, 2131821581);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821581' for field 'his_flow_id' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.his_flow_id = (TextView) view;
    view = finder.findById(source, 2131821576);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821576' for field 'pay_type' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pay_type = (TextView) view;
    // detail_2 is the only LinearLayout among these fields; all the others are TextViews.
    view = finder.findById(source, 2131821578);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821578' for field 'detail_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.detail_2 = (LinearLayout) view;
    // call_num is both a field and a click target, so its error text names the method as well. It
    // is looked up last, so if it is absent the exception comes only after the other ten fields
    // are bound.
    view = finder.findById(source, 2131821582);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821582' for field 'call_num' and method 'call' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.call_num = (TextView) view;
    // The listener calls target.getType(), which in the activity opens the common-number page
    // through ActivityUtils.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.getType();
        }
      });
  }

  /**
   * Nulls only the activity's references; the listener set on the call_num view stays attached to
   * that view.
   */
  public static void reset(com.health.zyyy.patient.user.activity.registerHis.UserHisRegisterTimeDetailActivity target) {
    target.detail_title = null;
    target.name = null;
    target.show_time = null;
    target.treatement_card = null;
    target.registered_num = null;
    target.faculty_location = null;
    target.faculty_name = null;
    target.his_flow_id = null;
    target.pay_type = null;
    target.detail_2 = null;
    target.call_num = null;
  }
}
