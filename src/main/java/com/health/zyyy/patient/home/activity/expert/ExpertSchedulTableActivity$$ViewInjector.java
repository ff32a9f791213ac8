/*
 * Binds the fourteen schedule lists of the activity, one for the morning and one for the afternoon
 * of each of seven days. Each list is looked up by resource id in the given source and cast to
 * LinearListView. The views must already exist in source when inject runs, because any missing id
 * throws IllegalStateException. reset nulls the same fourteen fields so the activity no longer
 * holds references to those views.
 */
package com.health.zyyy.patient.home.activity.expert;

import android.view.View;

import butterknife.ButterKnife;

public class ExpertSchedulTableActivity$$ViewInjector {
  /**
   * Lookups run in a fixed order from day 1 morning to day 7 afternoon. The first missing id
   * throws, so every field after it stays unassigned while the fields before it are already set.
   */
  public static void inject(ButterKnife.Finder finder, final ExpertSchedulTableActivity target, Object source) {
    View view;
    view = finder.findById(source, zj.health.zyyy.R.id.register_schedul_1_am);
    // Every field is required, so a null lookup is never tolerated and binding stops here.
    if (view == null) {
      // The message names the field whose view was not found, so a layout without that id can be
      // traced.
      throw new IllegalStateException("Required view with id '2131821583' for field 'schedul_1_am' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast fails with ClassCastException if the layout declares a different view type under
    // this id.
    target.schedul_1_am = (com.health.zyyy.patient.common.widget.LinearListView) view;
    // The same check-then-cast pattern repeats for the day 1 afternoon list and then for each
    // morning and afternoon pair of days 2 through 7.
    view = finder.findById(source, zj.health.zyyy.R.id.register_schedul_1_pm);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821584' for field 'schedul_1_pm' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.schedul_1_pm = (com.health.zyyy.patient.common.widget.LinearListView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.register_schedul_2_am);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821585' for field 'schedul_2_am' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.schedul_2_am = (com.health.zyyy.patient.common.widget.LinearListView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.register_schedul_2_pm);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821586' for field 'schedul_2_pm' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.schedul_2_pm = (com.health.zyyy.patient.common.widget.LinearListView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.register_schedul_3_am);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821587' for field 'schedul_3_am' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.schedul_3_am = (com.health.zyyy.patient.common.widget.LinearListView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.register_schedul_3_pm);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821588' for field 'schedul_3_pm' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.schedul_3_pm = (com.health.zyyy.patient.common.widget.LinearListView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.register_schedul_4_am);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821589' for field 'schedul_4_am' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.schedul_4_am = (com.health.zyyy.patient.common.widget.LinearListView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.register_schedul_4_pm);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821590' for field 'schedul_4_pm' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.schedul_4_pm = (com.health.zyyy.patient.common.widget.LinearListView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.register_schedul_5_am);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821591' for field 'schedul_5_am' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.schedul_5_am = (com.health.zyyy.patient.common.widget.LinearListView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.register_schedul_5_pm);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821592' for field 'schedul_5_pm' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.schedul_5_pm = (com.health.zyyy.patient.common.widget.LinearListView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.register_schedul_6_am);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821593' for field 'schedul_6_am' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.schedul_6_am = (com.health.zyyy.patient.common.widget.LinearListView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.register_schedul_6_pm);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821594' for field 'schedul_6_pm' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.schedul_6_pm = (com.health.zyyy.patient.common.widget.LinearListView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.register_schedul_7_am);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821595' for field 'schedul_7_am' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.schedul_7_am = (com.health.zyyy.patient.common.widget.LinearListView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.register_schedul_7_pm);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821596' for field 'schedul_7_pm' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Once this assignment is reached, all fourteen fields are non-null. The activity's
    // setListeners relies on this when it calls a method on each of them.
    target.schedul_7_pm = (com.health.zyyy.patient.common.widget.LinearListView) view;
  }

  /**
   * Clears only the view fields. The activity's slot lists, deptName and scheduleCode are not
   * touched.
   */
  public static void reset(ExpertSchedulTableActivity target) {
    target.schedul_1_am = null;
    target.schedul_1_pm = null;
    target.schedul_2_am = null;
    target.schedul_2_pm = null;
    target.schedul_3_am = null;
    target.schedul_3_pm = null;
    target.schedul_4_am = null;
    target.schedul_4_pm = null;
    target.schedul_5_am = null;
    target.schedul_5_pm = null;
    target.schedul_6_am = null;
    target.schedul_6_pm = null;
    target.schedul_7_am = null;
    target.schedul_7_pm = null;
  }
}
