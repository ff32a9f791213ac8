/*
 * Binds the five views of Tools_8_YTB_Activity and sends clicks on submit to calculateResult;
 * reset clears the same fields. inject looks up each id in source through the finder and throws
 * IllegalStateException at the first missing view. It then casts the view to the field's widget
 * type, so a layout that has a different widget under one of these ids fails with
 * ClassCastException.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.tools;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

// Generated code from Butter Knife. Do not modify!
public class Tools_8_YTB_Activity$$ViewInjector {
  /**
   * target is final because the anonymous click listener captures it, and the listener keeps the
   * activity reachable for as long as the submit view holds it.
   */
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.service.activity.encyclopedia.tools.Tools_8_YTB_Activity target, Object source) {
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
    
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.calculateResult();
        }
      });
  }

  /**
   * Nulls exactly the five fields that inject set; it does not remove the click listener from the
   * submit view.
   */
  public static void reset(com.health.zyyy.patient.service.activity.encyclopedia.tools.Tools_8_YTB_Activity target) {
    target.text_1 = null;
    target.text_2 = null;
    target.check_1 = null;
    target.check_2 = null;
    target.submit = null;
  }
}
