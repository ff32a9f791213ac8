/*
 * Binds the seven TextViews of a ListItemMyCallAdapter row holder from a row view through the
 * ButterKnife finder. Every lookup is required: the first missing id throws IllegalStateException
 * and leaves the remaining fields unset. reset sets all seven fields to null. The date, no and
 * faculty_name ids are the same R constants used by ListItemCallAdapter's holder.
 */
package com.health.zyyy.patient.home.activity.call.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemMyCallAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ListItemMyCallAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821600' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Each view is cast to TextView as it is stored, so a view of another type with the same id
    // fails with ClassCastException.
    target.date = (TextView) view;
    view = finder.findById(source, R.id.no);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821747' for field 'no' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.no = (TextView) view;
    view = finder.findById(source, R.id.faculty_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821574' for field 'faculty_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.faculty_name = (TextView) view;
    view = finder.findById(source, R.id.user_no);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821749' for field 'user_no' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.user_no = (TextView) view;
    // schedule_date is bound as a plain TextView; the adapter fills it with one of two string
    // resources rather than the raw value.
    view = finder.findById(source, R.id.schedule_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821750' for field 'schedule_date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.schedule_date = (TextView) view;
    view = finder.findById(source, R.id.faculty_location);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821580' for field 'faculty_location' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.faculty_location = (TextView) view;
    view = finder.findById(source, R.id.his_flow_id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821581' for field 'his_flow_id' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.his_flow_id = (TextView) view;
  }

  /**
   * reset clears all seven fields, including the four that ListItemCallAdapter's holder does not
   * have.
   */
  public static void reset(ListItemMyCallAdapter.ViewHolder target) {
    target.date = null;
    target.no = null;
    target.faculty_name = null;
    target.user_no = null;
    target.schedule_date = null;
    target.faculty_location = null;
    target.his_flow_id = null;
  }
}
