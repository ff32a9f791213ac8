/*
 * Binds the three password fields and the submit button of the password screen. Binding fails with
 * an IllegalStateException when a view is missing, and at the cast when its type differs. The
 * old-password field and the submit button also get click listeners that forward to
 * onOldPasswordClick and onSubmitClick. reset nulls the four fields but leaves both listeners
 * attached.
 */
package com.health.zyyy.patient.user.activity.user;

import android.view.View;

import butterknife.ButterKnife;

public class UserSettingPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserSettingPasswordActivity target, Object source) {
    View view;
    // Views are looked up in this order, so a missing one aborts binding of every field after it.
    view = finder.findById(source, 2131821735);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821735' for field 'new_again' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.new_again = (android.widget.EditText) view;
    view = finder.findById(source, 2131821734);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821734' for field 'new_password' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.new_password = (android.widget.EditText) view;
    view = finder.findById(source, 2131821733);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821733' for field 'old_password' and method 'oldPassWord' was not found. If this view is optional add '@Optional' annotation.");
    }
    // old_password is both stored and wired: the activity watches its text, and clicks on it reach
    // onOldPasswordClick.
    target.old_password = (android.widget.EditText) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onOldPasswordClick();
        }
      });
    // submit is both stored and wired, so the activity can toggle its enabled state while clicks
    // reach onSubmitClick.
    view = finder.findById(source, 2131820906);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onSubmitClick();
        }
      });
  }

  public static void reset(UserSettingPasswordActivity target) {
    target.new_again = null;
    target.new_password = null;
    target.old_password = null;
    target.submit = null;
  }
}
