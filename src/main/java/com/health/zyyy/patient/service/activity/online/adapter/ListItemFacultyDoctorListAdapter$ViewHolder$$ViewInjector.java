/*
 * Binds the six widget fields of a faculty doctor row holder from a row view, and clears them
 * again. inject asks the finder for each view id in field order and stops with an
 * IllegalStateException naming the id and field at the first lookup that returns null. Otherwise
 * it casts the found view to the field's type and stores it. reset sets the same six fields back
 * to null.
 */
package com.health.zyyy.patient.service.activity.online.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.CircleImageView;

public class ListItemFacultyDoctorListAdapter$ViewHolder$$ViewInjector {
  /**
   * source is the object the finder searches, here the row view the holder constructor hands to
   * ButterKnife.inject. A failure partway leaves the earlier fields assigned and the later ones
   * untouched.
   */
  public static void inject(ButterKnife.Finder finder, final ListItemFacultyDoctorListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131821130);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821130' for field 'doctor_photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.doctor_photo = (CircleImageView) view;
    view = finder.findById(source, 2131820702);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, 2131821131);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821131' for field 'position' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.position = (TextView) view;
    view = finder.findById(source, 2131821717);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821717' for field 'department' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.department = (TextView) view;
    view = finder.findById(source, 2131821792);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821792' for field 'introduction' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.introduction = (TextView) view;
    view = finder.findById(source, 2131821793);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821793' for field 'score' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.score = (RatingBar) view;
  }

  /**
   * Drops only the holder's references; the views themselves are left as they are.
   */
  public static void reset(ListItemFacultyDoctorListAdapter.ViewHolder target) {
    target.doctor_photo = null;
    target.name = null;
    target.position = null;
    target.department = null;
    target.introduction = null;
    target.score = null;
  }
}
