/*
 * Binds the views of the forget-password layout to UserForgetPasswordActivity fields by resource
 * id and wires the click handlers; reset later clears those field references. Lookups run in a
 * fixed order, and each one throws IllegalStateException when its view is absent. A missing view
 * therefore stops the binding part-way, leaving later fields unset, so the layout must contain all
 * six ids. The get_code button routes clicks to onGetCodeClick and the submit button routes them
 * to onSubmitClick.
 */
package com.health.zyyy.patient.user.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class UserForgetPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserForgetPasswordActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821457' for field 'phone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.phone = (EditText) view;
    view = finder.findById(source, R.id.code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821292' for field 'code' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.code = (EditText) view;
    view = finder.findById(source, R.id.get_code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821464' for field 'get_code' and method 'getNum' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.get_code = (Button) view;
    // The anonymous listener captures the final target, so clicks reach the activity instance that
    // was bound here and no other.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onGetCodeClick();
        }
      });
    // The id newpassword fills the field new_password, and newpassword_again fills
    // new_password_again. The id and field names differ, so renaming either side must keep this
    // pairing intact.
    view = finder.findById(source, R.id.newpassword);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821465' for field 'new_password' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.new_password = (EditText) view;
    view = finder.findById(source, R.id.newpassword_again);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821466' for field 'new_password_again' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.new_password_again = (EditText) view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (Button) view;
    // Clicks are forwarded with no argument, so onSubmitClick reads all of its input straight from
    // the bound EditText fields.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onSubmitClick();
        }
      });
  }

  /**
   * Only the six field references are set to null here; the click listeners attached in inject
   * stay on the views themselves.
   */
  public static void reset(UserForgetPasswordActivity target) {
    target.phone = null;
    target.code = null;
    target.get_code = null;
    target.new_password = null;
    target.new_password_again = null;
    target.submit = null;
  }
}
