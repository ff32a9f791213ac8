/*
 * Binds the four views of a ListItemCallAdapter row holder (date, number, faculty name and star)
 * from a row view through the ButterKnife finder. Each id is required, so a row layout missing any
 * of them throws IllegalStateException and leaves the later fields unset. reset sets all four
 * fields to null.
 */
package com.health.zyyy.patient.home.activity.call.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemCallAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ListItemCallAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821600' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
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
    view = finder.findById(source, R.id.star);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821748' for field 'star' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The star view is cast to ImageView, so any other view type with this id fails with
    // ClassCastException.
    target.star = (ImageView) view;
  }

  public static void reset(ListItemCallAdapter.ViewHolder target) {
    target.date = null;
    target.no = null;
    target.faculty_name = null;
    target.star = null;
  }
}
