/*
 * Binds the two text fields, three radio buttons and submit button of the XY activity to views
 * found by id in the source. It also wires clicks on submit to the activity's submit method, and
 * reset clears all six fields.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.tools;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class Tools_3_XY_Activity$$ViewInjector {
  /**
   * Views are looked up in a fixed order, and the first missing id throws an
   * IllegalStateException, leaving the fields after it unset; each view is cast to its field's
   * declared type.
   */
  public static void inject(ButterKnife.Finder finder, final Tools_3_XY_Activity target, Object source) {
    View view;
    view = finder.findById(source, R.id.text_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821220' for field 'text_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text_1 = (EditText) view;
    view = finder.findById(source, R.id.text_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821221' for field 'text_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text_2 = (EditText) view;
    view = finder.findById(source, R.id.check_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821222' for field 'check_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.check_1 = (RadioButton) view;
    view = finder.findById(source, R.id.check_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821223' for field 'check_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.check_2 = (RadioButton) view;
    view = finder.findById(source, R.id.check_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821224' for field 'check_3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.check_3 = (RadioButton) view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The submit view is both stored in a field and given the click listener, since the activity
    // also toggles its enabled state.
    target.submit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.submit();
        }
      });
  }

  /**
   * Clearing the fields does not remove the click listener from the submit view.
   */
  public static void reset(Tools_3_XY_Activity target) {
    target.text_1 = null;
    target.text_2 = null;
    target.check_1 = null;
    target.check_2 = null;
    target.check_3 = null;
    target.submit = null;
  }
}
