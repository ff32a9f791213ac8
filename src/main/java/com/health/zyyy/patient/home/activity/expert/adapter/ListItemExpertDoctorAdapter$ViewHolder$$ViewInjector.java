/*
 * Binds the four views of a doctor list row (name, position, especial skill and photo) onto the
 * adapter's ViewHolder, and reset clears them. The field d_position is filled from R.id.position,
 * so that field name and its view id differ. Each lookup throws IllegalStateException naming the
 * field when its id is missing from the row. The photo view is cast to
 * NetworkedCacheableImageView, so the layout must use that class for it.
 */
package com.health.zyyy.patient.home.activity.expert.adapter;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

// Generated code from Butter Knife. Do not modify!
public class ListItemExpertDoctorAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.home.activity.expert.adapter.ListItemExpertDoctorAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (android.widget.TextView) view;

    view = finder.findById(source, R.id.position);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821131' for field 'd_position' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.d_position = (android.widget.TextView) view;

    view = finder.findById(source, R.id.especial_skill);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821145' for field 'especial_skill' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.especial_skill = (android.widget.TextView) view;

    view = finder.findById(source, R.id.doctor_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821130' for field 'doctor_photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.doctor_photo = (uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView) view;
  }

  /**
   * Clears all four references, so bind must not run on this holder until inject is called again.
   */
  public static void reset(com.health.zyyy.patient.home.activity.expert.adapter.ListItemExpertDoctorAdapter.ViewHolder target) {
    target.name = null;
    target.d_position = null;
    target.especial_skill = null;
    target.doctor_photo = null;
  }
}
