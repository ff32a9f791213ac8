/*
 * Binds the possible-symptom result screen's views and click handlers. inject looks up four field
 * views and one extra header button, throwing IllegalStateException for any missing id. It routes
 * clicks on submit and on the right header button to onSubmitClick and onAddClick. reset clears
 * the four fields.
 */
package com.health.zyyy.patient.home.activity.symptom;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class SymptomSelectResultListAcvity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.home.activity.symptom.SymptomSelectResultListAcvity target, Object source) {
    View view;
    // The list view and the empty view are both required because the activity joins them with
    // setEmptyView.
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.list_view + "' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (android.widget.ListView) view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.submit + "' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onSubmitClick();
        }
      });
    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.empty + "' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (android.widget.TextView) view;
    // leftSmall gets no listener here; the activity sets its click handler itself in initViews.
    view = finder.findById(source, R.id.header_left_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.header_left_small + "' for field 'leftSmall' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.leftSmall = (android.widget.ImageButton) view;
    // header_right_small is bound only for its click; it has no field, so reset has nothing to
    // clear for it.
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.header_right_small + "' for method 'add' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onAddClick();
        }
      });
  }

  /**
   * Listeners set in inject stay attached to their views; only the references the activity holds
   * are cleared.
   */
  public static void reset(com.health.zyyy.patient.home.activity.symptom.SymptomSelectResultListAcvity target) {
    target.list_view = null;
    target.submit = null;
    target.empty = null;
    target.leftSmall = null;
  }
}
