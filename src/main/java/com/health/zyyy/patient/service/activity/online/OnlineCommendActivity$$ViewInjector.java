/*
 * Binds the comment screen's submit button, text field and rating bar from the layout into the
 * activity's fields, and makes a click on the button call the activity's submit method. inject
 * must run before any of those fields are used, and reset sets them back to null.
 */
package com.health.zyyy.patient.service.activity.online;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class OnlineCommendActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.service.activity.online.OnlineCommendActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.submit);
    // Each view is required: a missing id stops binding with an IllegalStateException instead of
    // leaving the field null, and the cast that follows fails if the layout holds a different
    // widget type at that id.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.submit();
        }
      });
    view = finder.findById(source, R.id.content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821294' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.content = (android.widget.EditText) view;
    view = finder.findById(source, R.id.RatingBarBig);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821533' for field 'ratingBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ratingBar = (android.widget.RatingBar) view;
  }

  public static void reset(com.health.zyyy.patient.service.activity.online.OnlineCommendActivity target) {
    target.submit = null;
    target.content = null;
    target.ratingBar = null;
  }
}
