/*
 * Binds the views of MedicalHistoryEditActivity and wires their clicks to its handlers. The time
 * field opens the date picker, the type field toggles the list of types, the three type entries
 * each pick a type, and the header's right button submits. reset clears the eight stored view
 * fields. The header button is never stored, so reset has nothing to clear for it.
 */
package com.health.zyyy.patient.record.activity.medicalHistory;

import android.view.View;

import butterknife.ButterKnife;

import com.qq.mid.R;

public class MedicalHistoryEditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MedicalHistoryEditActivity target, Object source) {
    // Lookups run in a fixed order, and each one throws IllegalStateException when its id is
    // missing. A layout lacking one of these views therefore fails before any later listener is
    // attached.
    View view;
    view = finder.findById(source, R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821295' for field 'time_text' and method 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time_text = (android.widget.TextView) view;
    // The listener is set on the same view just stored as time_text. Its clicks call
    // showDateDialog, which builds the picker from the text currently shown.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.showDateDialog();
        }
      });
    view = finder.findById(source, zj.health.zyyy.R.id.type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821549' for field 'type_text' and method 'type' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.type_text = (android.widget.TextView) view;
    // Clicking the type label calls getType, which shows or hides type_layout.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.getType();
        }
      });
    view = finder.findById(source, zj.health.zyyy.R.id.detail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821550' for field 'detail_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.detail_text = (android.widget.TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name_text = (android.widget.TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.type_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821551' for field 'type_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.type_layout = (android.widget.LinearLayout) view;
    view = finder.findById(source, zj.health.zyyy.R.id.type_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821552' for field 'type_1' and method 'type_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.type_1 = (android.widget.TextView) view;
    // Each of the three type entries calls its own selectType method. That method sets type to
    // "1", "2" or "3", updates the label and the name hint, clears the name and hides the list.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.selectType1();
        }
      });
    view = finder.findById(source, zj.health.zyyy.R.id.type_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821553' for field 'type_2' and method 'type_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.type_2 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.selectType2();
        }
      });
    view = finder.findById(source, zj.health.zyyy.R.id.type_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821554' for field 'type_3' and method 'type_3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.type_3 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.selectType3();
        }
      });
    // The header's right button gets a listener but no field, so it stays bound to submit for as
    // long as the view lives.
    view = finder.findById(source, zj.health.zyyy.R.id.header_right_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821173' for method 'header_right_btn' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.submit();
        }
      });
  }

  /**
   * Every bound view field is set to null here, but the listeners attached in inject are not
   * removed and still refer to the target.
   */
  public static void reset(MedicalHistoryEditActivity target) {
    target.time_text = null;
    target.type_text = null;
    target.detail_text = null;
    target.name_text = null;
    target.type_layout = null;
    target.type_1 = null;
    target.type_2 = null;
    target.type_3 = null;
  }
}
