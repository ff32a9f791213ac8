/*
 * Binds the sixteen views of the expert booking form to fields of RegisterExpertDoctorInfoActivity
 * and attaches click handlers to three of them. inject looks up each id in the source through the
 * finder, casts it to the field's view type and throws IllegalStateException naming the field when
 * a required id is missing; reset only nulls the fields.
 */
package com.health.zyyy.patient.home.activity.register;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class RegisterExpertDoctorInfoActivity$$ViewInjector {
  /**
   * Lookups run in a fixed order, so a missing id aborts the method with earlier fields set,
   * earlier listeners attached and later ones untouched; target is final so the anonymous
   * listeners can call it.
   */
  public static void inject(ButterKnife.Finder finder, final RegisterExpertDoctorInfoActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.step_type_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821644 + "' for field 'step_type_3' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A cast to the wrong view type, here LinearLayout, throws ClassCastException instead of the
    // IllegalStateException used for missing ids.
    target.step_type_3 = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.type_3_step_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821647 + "' for field 'type_3_step_3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.type_3_step_3 = (android.widget.TextView) view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131820702 + "' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (android.widget.TextView) view;
    view = finder.findById(source, R.id.date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821600 + "' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.date = (android.widget.TextView) view;
    view = finder.findById(source, R.id.fee);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821603 + "' for field 'fee' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fee = (android.widget.TextView) view;
    view = finder.findById(source, R.id.reg_no);
    if (view == null) {
      // The message names both the field and the method because reg_no is also the click target
      // that calls getType.
      throw new IllegalStateException("Required view with id '" + 2131821601 + "' for field 'reg_no' and method 'reg_no' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.reg_no = (android.widget.TextView) view;
    // Every click on the registration number view calls getType, which toggles the number list
    // between shown and hidden.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.getType();
        }
      });
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821147 + "' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    // list_view is cast to the app's ScrollListView, so the layout must use that class or a
    // subclass at this id.
    target.list_view = (com.health.zyyy.patient.common.ui.ScrollListView) view;
    view = finder.findById(source, R.id.select_card);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821604 + "' for field 'select_card' and method 'select_card' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.select_card = (android.widget.TextView) view;
    // A click on select_card calls selectPatient, which opens the patient picker for a result.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.selectPatient();
        }
      });
    view = finder.findById(source, R.id.patient_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821605 + "' for field 'patient_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    // patient_name, patient_phone, patient_treate and patient_card are cast to EditText, and man
    // and women to RadioButton, so the layout must use those widget types.
    target.patient_name = (android.widget.EditText) view;
    view = finder.findById(source, R.id.man);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821606 + "' for field 'man' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.man = (android.widget.RadioButton) view;
    view = finder.findById(source, R.id.women);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821607 + "' for field 'women' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.women = (android.widget.RadioButton) view;
    view = finder.findById(source, R.id.patient_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821608 + "' for field 'patient_phone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_phone = (android.widget.EditText) view;
    view = finder.findById(source, R.id.patient_treate);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821609 + "' for field 'patient_treate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_treate = (android.widget.EditText) view;
    view = finder.findById(source, R.id.patient_card);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821610 + "' for field 'patient_card' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_card = (android.widget.EditText) view;
    // submit is cast to Button; its enabled state is set by the activity's text watcher, not here.
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131820906 + "' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (android.widget.Button) view;
    // A click on submit calls submitReservation, which sends the booking request with the current
    // form values.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.submitReservation();
        }
      });
    // The id header_left_small is bound to the field leftSmall, so the exception names leftSmall,
    // not the id.
    view = finder.findById(source, R.id.header_left_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821119 + "' for field 'leftSmall' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.leftSmall = (android.widget.ImageButton) view;
  }

  public static void reset(RegisterExpertDoctorInfoActivity target) {
    // Nulls all sixteen fields; the three click listeners stay attached to the views and still
    // hold the target.
    target.step_type_3 = null;
    target.type_3_step_3 = null;
    target.name = null;
    target.date = null;
    target.fee = null;
    target.reg_no = null;
    target.list_view = null;
    target.select_card = null;
    target.patient_name = null;
    target.man = null;
    target.women = null;
    target.patient_phone = null;
    target.patient_treate = null;
    target.patient_card = null;
    target.submit = null;
    target.leftSmall = null;
  }
}
