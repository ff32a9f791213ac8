/*
 * Binds the group name text view and the member list view onto FollowUpGroupInfoActivity, and
 * throws IllegalStateException if either is missing from the inflated layout. reset nulls both
 * fields. No listeners are attached here, so the activity installs its own list handler.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class FollowUpGroupInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, FollowUpGroupInfoActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.followup_group_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821260' for field 'followupGroupName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.followupGroupName = (TextView) view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listView = (ListView) view;
  }

  public static void reset(FollowUpGroupInfoActivity target) {
    target.followupGroupName = null;
    target.listView = null;
  }
}
