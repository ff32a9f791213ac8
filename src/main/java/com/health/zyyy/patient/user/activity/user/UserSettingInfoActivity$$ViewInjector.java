/*
 * Binds each layout view the settings-info screen needs to its field and wires the header's right
 * button to onSaveClick. Every lookup is required: a missing id stops inject with an
 * IllegalStateException naming the field, and a view of the wrong widget type fails at its cast.
 * reset nulls the eleven bound fields so they no longer refer to the old views, but it leaves the
 * click listener on the button.
 */
package com.health.zyyy.patient.user.activity.user;

import android.view.View;

import butterknife.ButterKnife;

public class UserSettingInfoActivity$$ViewInjector {
  /**
   * Lookups run in a fixed order, so the first missing view aborts inject and leaves every later
   * field unset.
   */
  public static void inject(ButterKnife.Finder finder, final UserSettingInfoActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131821119);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821119' for field 'back' was not found. If this view is optional add '@Optional' annotation.");
    }
    // back is kept as a plain View, so any widget type passes here, unlike the cast fields below.
    target.back = view;
    view = finder.findById(source, 2131821726);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821726' for field 'real_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.real_name = (android.widget.EditText) view;
    view = finder.findById(source, 2131821727);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821727' for field 'merry_un' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The two radio buttons are bound separately; the activity reads merry_un's checked state to
    // pick the marriage code it sends.
    target.merry_un = (android.widget.RadioButton) view;
    view = finder.findById(source, 2131821728);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821728' for field 'merry_has' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.merry_has = (android.widget.RadioButton) view;
    view = finder.findById(source, 2131821457);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821457' for field 'phone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.phone = (android.widget.EditText) view;
    view = finder.findById(source, 2131821597);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821597' for field 'id_card' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.id_card = (android.widget.EditText) view;
    view = finder.findById(source, 2131821729);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821729' for field 'work' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.work = (android.widget.EditText) view;
    view = finder.findById(source, 2131821730);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821730' for field 'nation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.nation = (android.widget.EditText) view;
    view = finder.findById(source, 2131821731);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821731' for field 'birth_addr' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.birth_addr = (android.widget.EditText) view;
    view = finder.findById(source, 2131820840);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820840' for field 'address' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.address = (android.widget.EditText) view;
    view = finder.findById(source, 2131821732);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821732' for field 'work_addr' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.work_addr = (android.widget.EditText) view;
    // This view gets no field; it is looked up only to attach the save listener.
    view = finder.findById(source, 2131821173);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821173' for method 'header_right_btn' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The anonymous listener captures target, which is why the parameter is final; each click
    // calls onSaveClick and ignores the clicked view.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onSaveClick();
        }
      });
  }

  /**
   * Only fields are cleared; the listener set in inject stays attached to its view and still
   * refers to target.
   */
  public static void reset(UserSettingInfoActivity target) {
    target.back = null;
    target.real_name = null;
    target.merry_un = null;
    target.merry_has = null;
    target.phone = null;
    target.id_card = null;
    target.work = null;
    target.nation = null;
    target.birth_addr = null;
    target.address = null;
    target.work_addr = null;
  }
}
