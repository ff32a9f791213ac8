/*
 * Attaches a click listener to the submit view of FollowUpCheckInfoActivity that calls getType,
 * and throws IllegalStateException when the layout has no such view. No field is assigned, so
 * reset has nothing to clear and leaves the listener in place.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

// Generated code from Butter Knife. Do not modify!
public class FollowUpCheckInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.service.activity.followUp.FollowUpCheckInfoActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.getType();
        }
      });
  }

  public static void reset(com.health.zyyy.patient.service.activity.followUp.FollowUpCheckInfoActivity target) {
  }
}
