/*
 * Binds the BMI activity's two text fields and submit button to views looked up by id, throwing
 * IllegalStateException for any missing one, and forwards submit clicks to the activity's submit
 * method. reset nulls the three fields but leaves the listener on the view.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.tools;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class Tools_4_BMI_Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Tools_4_BMI_Activity target, Object source) {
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
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The button is kept as a field because the activity enables and disables it from its text
    // watcher.
    target.submit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.submit();
        }
      });
  }

  public static void reset(Tools_4_BMI_Activity target) {
    target.text_1 = null;
    target.text_2 = null;
    target.submit = null;
  }
}
