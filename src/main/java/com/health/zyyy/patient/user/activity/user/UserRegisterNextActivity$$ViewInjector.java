/*
 * Binds the register screen's two password fields and its submit button to the activity, and
 * routes taps on submit to onSubmitClick. Each lookup throws IllegalStateException when its view
 * is absent, so the layout must hold all three ids. A missing later id leaves the earlier fields
 * already set.
 */
package com.health.zyyy.patient.user.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class UserRegisterNextActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserRegisterNextActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.psw);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821458' for field 'psw' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.psw = (EditText) view;
    view = finder.findById(source, R.id.psw_next);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821467' for field 'psw_next' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.psw_next = (EditText) view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (Button) view;
    // The listener captures the final target, so a tap calls onSubmitClick on the same activity
    // instance that was injected.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clicked) {
          target.onSubmitClick();
        }
      });
  }

  /**
   * Only the activity's references are cleared; the click listener stays on the button, and later
   * use of psw, psw_next or submit dereferences null.
   */
  public static void reset(UserRegisterNextActivity target) {
    target.psw = null;
    target.psw_next = null;
    target.submit = null;
  }
}
