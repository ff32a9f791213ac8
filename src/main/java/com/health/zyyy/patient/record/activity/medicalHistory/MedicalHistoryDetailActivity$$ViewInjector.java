/*
 * Binds the four TextViews of MedicalHistoryDetailActivity by id through a ButterKnife finder, and
 * clears them again in reset.
 */
package com.health.zyyy.patient.record.activity.medicalHistory;

import android.view.View;

import butterknife.ButterKnife;

import com.qq.mid.R;

public class MedicalHistoryDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MedicalHistoryDetailActivity target, Object source) {
    // Each lookup fails fast: a missing view throws IllegalStateException naming the field, and
    // the views found before it stay assigned to the target.
    View view;
    view = finder.findById(source, R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821295' for field 'time_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the view with this id is a TextView; a different widget type ends in a
    // ClassCastException.
    target.time_text = (android.widget.TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821549' for field 'type_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.type_text = (android.widget.TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.detail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821550' for field 'detail_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.detail_text = (android.widget.TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name_text = (android.widget.TextView) view;
  }

  /**
   * The view references are dropped so the target no longer holds them, while the string fields
   * filled from extras keep their values.
   */
  public static void reset(MedicalHistoryDetailActivity target) {
    target.time_text = null;
    target.type_text = null;
    target.detail_text = null;
    target.name_text = null;
  }
}
