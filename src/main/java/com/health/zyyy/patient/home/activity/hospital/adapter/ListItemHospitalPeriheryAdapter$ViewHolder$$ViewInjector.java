/*
 * Binds name, distance and address of ListItemHospitalPeriheryAdapter.ViewHolder to three
 * TextViews found by id in source, in that order, and reset nulls all three.
 */
package com.health.zyyy.patient.home.activity.hospital.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListItemHospitalPeriheryAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemHospitalPeriheryAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131821782);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821782' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    // If this view or a later one is missing, the exception leaves the fields before it already
    // assigned.
    view = finder.findById(source, 2131821781);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821781' for field 'distance' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.distance = (TextView) view;
    view = finder.findById(source, 2131821783);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821783' for field 'address' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Each cast throws ClassCastException if the view found is not a TextView.
    target.address = (TextView) view;
  }

  public static void reset(ListItemHospitalPeriheryAdapter.ViewHolder target) {
    target.name = null;
    target.distance = null;
    target.address = null;
  }
}
