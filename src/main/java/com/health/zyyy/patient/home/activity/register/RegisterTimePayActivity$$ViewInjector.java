/*
 * Binds the five view fields of RegisterTimePayActivity from an inflated source, failing with
 * IllegalStateException at the first id it cannot find, and connects the submit button to
 * onSubmitClick. reset nulls the same fields and leaves the click listener on the button.
 */
package com.health.zyyy.patient.home.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollListView;

import zj.health.zyyy.R;

// Generated code from Butter Knife. Do not modify!
public class RegisterTimePayActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegisterTimePayActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.faculty_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821574' for field 'faculty_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.faculty_name = (TextView) view;
    view = finder.findById(source, R.id.patient_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821605' for field 'patient_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patient_name = (TextView) view;
    view = finder.findById(source, R.id.order_fee);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821634' for field 'order_fee' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.order_fee = (TextView) view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The list id is cast to ScrollListView here, so the pay layout must declare that class for
    // list_view, unlike the plain ListView used by the faculty screen.
    target.list_view = (ScrollListView) view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (Button) view;
    // The listener captures the final target, so every tap on submit runs that activity's
    // onSubmitClick, whatever pay way is selected.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onSubmitClick();
        }
      });
  }

  /**
   * Only fields are cleared; the submit button keeps its listener and thus its reference to the
   * activity.
   */
  public static void reset(RegisterTimePayActivity target) {
    target.faculty_name = null;
    target.patient_name = null;
    target.order_fee = null;
    target.list_view = null;
    target.submit = null;
  }
}
