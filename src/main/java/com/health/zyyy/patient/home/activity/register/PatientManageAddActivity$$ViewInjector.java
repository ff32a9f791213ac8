/*
 * Binds the nine widget fields of PatientManageAddActivity to views found in source and connects
 * three click listeners to the activity's handlers. Each lookup is required: the first view that
 * cannot be found throws IllegalStateException naming the field, and no later field is bound.
 * inject has to run after the activity's layout is set, and reset clears every field so the
 * activity stops holding view references.
 */
package com.health.zyyy.patient.home.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Works only through the fields and handler methods of the activity passed in, and keeps no state
 * of its own.
 */
public class PatientManageAddActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it and call its handlers on each
   * tap.
   */
  public static void inject(ButterKnife.Finder finder, final PatientManageAddActivity target, Object source) {
    // One local is reused for every lookup, so each cast depends on the layout giving the expected
    // widget type at that id; a different type fails with ClassCastException.
    View view;
    view = finder.findById(source, 2131820702);
    // A null view stops injection here, leaving the remaining fields unset.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (EditText) view;
    view = finder.findById(source, 2131821457);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821457' for field 'phone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.phone = (EditText) view;
    view = finder.findById(source, 2131821597);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821597' for field 'id_card' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.id_card = (EditText) view;
    view = finder.findById(source, 2131821632);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821632' for field 'treate_card' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.treate_card = (EditText) view;
    view = finder.findById(source, 2131821631);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821631' for field 'card_type' and method 'card_type' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.card_type = (TextView) view;
    // The card-type label both fills its field and opens the card-type dialog through
    // showCardTypeDialog when tapped.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.showCardTypeDialog();
      }
    });

    view = finder.findById(source, 2131821629);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821629' for field 'patient_sex1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_sex1 = (RadioButton) view;
    view = finder.findById(source, 2131821630);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821630' for field 'patient_sex2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_sex2 = (RadioButton) view;
    view = finder.findById(source, 2131821633);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821633' for field 'get_card' and method 'get_card' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.get_card = (TextView) view;
    // Tapping get_card calls getType, which starts the report help screen.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.getType();
      }
    });

    view = finder.findById(source, 2131820906);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (Button) view;
    // Submit taps go to onSubmitClick, which validates the form before any request is sent.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.onSubmitClick();
      }
    });

  }

  /**
   * Nulls all nine fields that inject set. After this, any handler that touches a view throws
   * NullPointerException, so call it only once the views are no longer used.
   */
  public static void reset(PatientManageAddActivity target) {
    target.name = null;
    target.phone = null;
    target.id_card = null;
    target.treate_card = null;
    target.card_type = null;
    target.patient_sex1 = null;
    target.patient_sex2 = null;
    target.get_card = null;
    target.submit = null;
  }
}
