/*
 * Fills the five widget fields of a hot doctor row holder and clears them again. inject asks the
 * finder for each id in turn and throws an IllegalStateException naming the id and field as soon
 * as a lookup returns null. Otherwise it casts and stores the view. reset nulls the same five
 * fields. Unlike the faculty holder it looks up no rating view, although both adapters inflate the
 * same layout.
 */
package com.health.zyyy.patient.service.activity.online.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.CircleImageView;

public class ListItemHotDoctorListAdapter$ViewHolder$$ViewInjector {
  /**
   * Called with the holder as target and its row view as source. An exception midway leaves the
   * fields before it already assigned.
   */
  public static void inject(ButterKnife.Finder finder, final ListItemHotDoctorListAdapter.ViewHolder target, Object source) {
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
  }

  /**
   * Clears only the holder's references; nothing is done to the views.
   */
  public static void reset(ListItemHotDoctorListAdapter.ViewHolder target) {
    target.doctor_photo = null;
    target.name = null;
    target.position = null;
    target.department = null;
    target.introduction = null;
  }
}
