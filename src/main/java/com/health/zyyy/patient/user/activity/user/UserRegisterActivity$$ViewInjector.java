/*
 * Binds UserRegisterActivity's eight view fields to views found by id in the given source and
 * attaches two click handlers. Each lookup throws IllegalStateException when its id is absent, so
 * the content view set before inject must contain every one of them. The get_code button opens the
 * image-code dialog through showImgCodeDialog, submit runs getType, and reset clears the same
 * eight fields.
 */
package com.health.zyyy.patient.user.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class UserRegisterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserRegisterActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.phone);
    // Binding stops at the first missing view, which leaves every later field unassigned.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821457' for field 'phone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.phone = (android.widget.EditText) view;
    view = finder.findById(source, R.id.code_v);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821463' for field 'code_v' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.code_v = (android.widget.EditText) view;
    view = finder.findById(source, R.id.code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821292' for field 'code' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.code = (android.widget.EditText) view;
    view = finder.findById(source, R.id.code_img);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820930' for field 'codeImg' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.codeImg = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.get_code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821464' for field 'get_code' and method 'getNum' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.get_code = (android.widget.Button) view;
    // Tapping get_code does not send a request directly: showImgCodeDialog checks the phone number
    // first and only then asks for the image code.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.showImgCodeDialog(
            );
        }
      }
    );
    view = finder.findById(source, R.id.newpassword);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821465' for field 'new_password' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.new_password = (android.widget.EditText) view;
    view = finder.findById(source, R.id.newpassword_again);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821466' for field 'new_password_again' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.new_password_again = (android.widget.EditText) view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (android.widget.Button) view;
    // Tapping submit runs getType, which validates the whole form before any register request is
    // sent.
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
  }

  /**
   * Nulls exactly the eight fields that inject assigns; the click listeners set on the views are
   * not removed here.
   */
  public static void reset(UserRegisterActivity target) {
    target.phone = null;
    target.code_v = null;
    target.code = null;
    target.codeImg = null;
    target.get_code = null;
    target.new_password = null;
    target.new_password_again = null;
    target.submit = null;
  }
}
