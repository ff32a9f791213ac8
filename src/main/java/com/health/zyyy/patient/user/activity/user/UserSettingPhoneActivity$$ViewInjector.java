/*
 * Binds the change-phone screen's phone and code inputs, the get-code and submit buttons and the
 * tip text. It also forwards clicks on the two buttons to onGetCodeClick and onSubmitClick. A
 * missing id stops binding with an IllegalStateException naming the field, and a wrong widget type
 * fails at its cast. reset nulls the five fields and leaves both listeners on their views.
 */
package com.health.zyyy.patient.user.activity.user;

import android.view.View;

import butterknife.ButterKnife;

public class UserSettingPhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserSettingPhoneActivity target, Object source) {
    View view;
    // Lookups run in this order, so the first missing view leaves every later field unset and, if
    // it comes before a button, that button's listener unattached.
    view = finder.findById(source, 2131821457);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821457' for field 'phone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.phone = (android.widget.EditText) view;
    view = finder.findById(source, 2131821292);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821292' for field 'code' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.code = (android.widget.EditText) view;
    view = finder.findById(source, 2131821464);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821464' for field 'get_code' and method 'getNum' was not found. If this view is optional add '@Optional' annotation.");
    }
    // get_code is kept as a field because the countdown timer disables it and rewrites its label.
    target.get_code = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onGetCodeClick();
        }
      });
    view = finder.findById(source, 2131820906);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    // submit is kept as a field so the text watcher can enable or disable it.
    target.submit = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onSubmitClick();
        }
      });
    // tip is bound last, so a missing tip view aborts only after both listeners are already
    // attached.
    view = finder.findById(source, 2131821300);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821300' for field 'tip' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tip = (android.widget.TextView) view;
  }

  public static void reset(UserSettingPhoneActivity target) {
    target.phone = null;
    target.code = null;
    target.get_code = null;
    target.submit = null;
    target.tip = null;
  }
}
