/*
 * Binds the seven views of the surgery detail screen by id from the given source: six text fields
 * for patient and visit details plus the key-value list. Binding stops with an
 * IllegalStateException at the first id that is not found, and fields bound before it stay set.
 * reset clears all seven.
 */
package com.health.zyyy.patient.user.activity.recordHis;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.LinearListView;

import zj.health.zyyy.R;

public class UserSurgeryHistoryDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserSurgeryHistoryDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.name);
    // The checks run in field order, so the error names only the first missing view, and a layout
    // that lacks several ids reports them one run at a time.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    
    view = finder.findById(source, R.id.sex);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821715' for field 'sex' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sex = (TextView) view;
    
    view = finder.findById(source, R.id.age);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821716' for field 'age' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.age = (TextView) view;
    
    view = finder.findById(source, R.id.department);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821717' for field 'department' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.department = (TextView) view;
    
    view = finder.findById(source, R.id.doctor);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821718' for field 'doctor' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.doctor = (TextView) view;
    
    view = finder.findById(source, R.id.date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821600' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.date = (TextView) view;
    
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is to the app's LinearListView, so the view under this id must be that widget or a
    // subclass, or a ClassCastException is thrown.
    target.list_view = (LinearListView) view;
  }

  /**
   * Nulls all seven fields, so the activity keeps no view references after reset.
   */
  public static void reset(UserSurgeryHistoryDetailActivity target) {
    target.name = null;
    target.sex = null;
    target.age = null;
    target.department = null;
    target.doctor = null;
    target.date = null;
    target.list_view = null;
  }
}
