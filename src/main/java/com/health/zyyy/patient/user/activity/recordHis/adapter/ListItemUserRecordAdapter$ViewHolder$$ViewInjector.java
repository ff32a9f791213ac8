/*
 * Binds the three text views of one record list row to a holder's fields, and clears them again.
 * inject looks up each id in turn through the finder against the source view, casts the view to
 * TextView and stores it. reset nulls the same three fields so the holder stops referring to that
 * row's views.
 */
package com.health.zyyy.patient.user.activity.recordHis.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListItemUserRecordAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.user.activity.recordHis.adapter.ListItemUserRecordAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, zj.health.zyyy.R.id.record_title);
    // A missing id throws at once, so fields looked up earlier stay assigned and the later ones
    // are left untouched.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + zj.health.zyyy.R.id.record_title + "' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.record_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + zj.health.zyyy.R.id.record_date + "' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.date = (TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.record_division);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + zj.health.zyyy.R.id.record_division + "' for field 'division' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.division = (TextView) view;
  }

  public static void reset(com.health.zyyy.patient.user.activity.recordHis.adapter.ListItemUserRecordAdapter.ViewHolder target) {
    target.title = null;
    target.date = null;
    target.division = null;
  }
}
