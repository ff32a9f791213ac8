/*
 * Binds the relative-form screen's views to the activity. inject looks up each id in the source,
 * throws IllegalStateException as soon as one is missing, casts the view into the matching field,
 * and attaches click listeners that forward the code button to getNum and the submit button to
 * submit. reset clears the same seven fields so the activity stops holding those views.
 */
package com.health.zyyy.patient.service.activity.operation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class OperationAddRelationActivity$$ViewInjector {
  /**
   * Lookups run in field order, so the first missing view stops binding and leaves every later
   * field null. The casts require the layout to use EditText for the five inputs and Button for
   * the two actions.
   */
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.service.activity.operation.OperationAddRelationActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.patient_relation);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821541' for field 'patient_relation' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_relation = (EditText) view;
    view = finder.findById(source, R.id.user_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821542' for field 'user_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.user_name = (EditText) view;
    view = finder.findById(source, R.id.user_idcard);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821543' for field 'user_idcard' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.user_idcard = (EditText) view;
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
    // The listener captures the final target, so each click calls getNum on the activity that was
    // passed to inject.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.getNum();
        }
      });
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.submit();
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners set in inject stay attached to the views.
   */
  public static void reset(com.health.zyyy.patient.service.activity.operation.OperationAddRelationActivity target) {
    target.patient_relation = null;
    target.user_name = null;
    target.user_idcard = null;
    target.phone = null;
    target.code = null;
    target.get_code = null;
    target.submit = null;
  }
}
