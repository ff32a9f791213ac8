/*
 * Binds the login layout's views to UserLoginActivity fields by resource id and attaches click
 * listeners that call the activity's handlers; reset clears the field references. Each lookup
 * throws IllegalStateException when its view is absent. A missing view stops binding part-way, so
 * every later field stays unset. Some ids differ from the field names they fill: login fills
 * submit, and layout fills rootLayout. The forget, login and register views route clicks to
 * onForgetClick, onLoginClick and onRegisterClick.
 */
package com.health.zyyy.patient.user.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class UserLoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserLoginActivity target, Object source) {
    View view;
    // The layout_main view is kept as a plain View, since no widget-specific behaviour is needed
    // from it.
    view = finder.findById(source, R.id.layout_main);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821455' for field 'layoutMain' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.layoutMain = view;
    view = finder.findById(source, R.id.phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821457' for field 'phone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.phone = (EditText) view;
    view = finder.findById(source, R.id.psw);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821458' for field 'psw' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.psw = (EditText) view;
    // The id is spelled rember here and for the field, so both spellings must match for the lookup
    // and the assignment.
    view = finder.findById(source, R.id.rember);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821459' for field 'rember' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rember = (CheckBox) view;
    view = finder.findById(source, R.id.forget);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821460' for field 'forget' and method 'forget' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.forget = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onForgetClick();
        }
      });
    // The id login fills the field named submit, and its clicks call onLoginClick; renaming either
    // side must keep this pairing.
    view = finder.findById(source, R.id.login);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821461' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onLoginClick();
        }
      });
    view = finder.findById(source, R.id.register);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821462' for field 'register' and method 'register' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.register = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onRegisterClick();
        }
      });
    // The id layout fills rootLayout. This is the view that onSoftKeyboardChanged scrolls when the
    // keyboard shows or hides.
    view = finder.findById(source, R.id.layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821456' for field 'rootLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rootLayout = view;
    // The header_left_small view is looked up only to attach the back handler. No field receives
    // it, so reset has nothing to clear for it.
    view = finder.findById(source, R.id.header_left_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821119' for method 'back' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onBackClick();
        }
      });
  }

  /**
   * Only the eight field references are set to null; the click listeners remain attached to their
   * views.
   */
  public static void reset(UserLoginActivity target) {
    target.layoutMain = null;
    target.phone = null;
    target.psw = null;
    target.rember = null;
    target.forget = null;
    target.submit = null;
    target.register = null;
    target.rootLayout = null;
  }
}
