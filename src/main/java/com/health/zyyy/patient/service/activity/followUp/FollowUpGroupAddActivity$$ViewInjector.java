/*
 * Binds the list view and the submit button onto FollowUpGroupAddActivity, and routes the button's
 * click to getType, which posts the chosen group. inject must run after the layout is set, because
 * a lookup that returns null throws IllegalStateException. reset clears both view fields.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class FollowUpGroupAddActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FollowUpGroupAddActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listView = (ListView) view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (Button) view;
    // The listener holds the final target, so each click reaches the activity instance that was
    // passed to inject.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.getType();
        }
      });
  }

  public static void reset(FollowUpGroupAddActivity target) {
    target.listView = null;
    target.submit = null;
  }
}
