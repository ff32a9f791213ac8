/*
 * Binds the single text view of a one-line row to the faculty adapter's ViewHolder, and throws
 * IllegalStateException if the row lacks R.id.list_text. reset nulls that reference again.
 */
package com.health.zyyy.patient.home.activity.expert.adapter;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

// Generated code from Butter Knife. Do not modify!
public class ListItemExpertFacultyAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.home.activity.expert.adapter.ListItemExpertFacultyAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821778' for field 'list_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_text = (android.widget.TextView) view;
  }

  public static void reset(com.health.zyyy.patient.home.activity.expert.adapter.ListItemExpertFacultyAdapter.ViewHolder target) {
    target.list_text = null;
  }
}
