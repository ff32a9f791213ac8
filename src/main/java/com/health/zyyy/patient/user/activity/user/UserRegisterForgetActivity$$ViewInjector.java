/*
 * Binds UserRegisterForgetActivity's name field and submit button and attaches click handlers,
 * throwing IllegalStateException when any of the three ids is missing. Submit runs getType and the
 * call view runs callHotline.
 */
package com.health.zyyy.patient.user.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class UserRegisterForgetActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserRegisterForgetActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (android.widget.EditText) view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.getType(
            );
        }
      }
    );
    // The call view only gets a click handler and is never stored in a field, so reset has nothing
    // of it to clear.
    view = finder.findById(source, R.id.call);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821454' for method 'call' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.callHotline(
            );
        }
      }
    );
  }

  /**
   * Clears the two stored views; their listeners stay attached.
   */
  public static void reset(UserRegisterForgetActivity target) {
    target.name = null;
    target.submit = null;
  }
}
