/*
 * Binds the eight TextViews of the registration detail layout to fields of
 * RegisterExpertDoctorDetailActivity and clears those fields again. inject must run after the
 * layout is set on the source, because every lookup is required; reset only drops the field
 * references.
 */
package com.health.zyyy.patient.home.activity.register;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class RegisterExpertDoctorDetailActivity$$ViewInjector {
  /**
   * Each view is looked up through the finder, which searches the given source object, then cast
   * to TextView and stored; lookups run in a fixed order, so a missing id stops the method with
   * earlier fields already set and later ones left untouched.
   */
  public static void inject(ButterKnife.Finder finder, final RegisterExpertDoctorDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.name);
    // A null lookup throws IllegalStateException naming the field, so a layout without this id
    // fails at inject time rather than later in fillViews.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131820702 + "' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the id belongs to a view that is not a TextView.
    target.name = (android.widget.TextView) view;
    view = finder.findById(source, R.id.detail_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821572 + "' for field 'detail_title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.detail_title = (android.widget.TextView) view;
    view = finder.findById(source, R.id.id_card);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821597 + "' for field 'id_card' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.id_card = (android.widget.TextView) view;
    view = finder.findById(source, R.id.dept_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821598 + "' for field 'dept_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dept_name = (android.widget.TextView) view;
    view = finder.findById(source, R.id.doct_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821599 + "' for field 'doct_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.doct_name = (android.widget.TextView) view;
    view = finder.findById(source, R.id.date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821600 + "' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.date = (android.widget.TextView) view;
    view = finder.findById(source, R.id.reg_no);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821601 + "' for field 'reg_no' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.reg_no = (android.widget.TextView) view;
    view = finder.findById(source, R.id.tip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821300 + "' for field 'tip' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tip = (android.widget.TextView) view;
  }

  public static void reset(RegisterExpertDoctorDetailActivity target) {
    // Nulls every bound field and leaves the views unchanged, so calling a method on any of these
    // fields before another inject throws NullPointerException.
    target.name = null;
    target.detail_title = null;
    target.id_card = null;
    target.dept_name = null;
    target.doct_name = null;
    target.date = null;
    target.reg_no = null;
    target.tip = null;
  }
}
