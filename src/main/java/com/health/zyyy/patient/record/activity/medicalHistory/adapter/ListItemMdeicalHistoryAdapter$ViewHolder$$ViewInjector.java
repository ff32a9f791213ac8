/*
 * Binds the adapter ViewHolder's type, name, context and date fields to views found in one list
 * row. It throws IllegalStateException when any of them is missing, and reset sets all four back
 * to null.
 */
package com.health.zyyy.patient.record.activity.medicalHistory.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemMdeicalHistoryAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemMdeicalHistoryAdapter.ViewHolder target, Object source) {
    View view;
    // Lookups run in this order, so the first missing id is the one named in the exception.
    view = finder.findById(source, R.id.type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821549' for field 'type' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.type = (TextView) view;

    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;

    view = finder.findById(source, R.id.context);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821756' for field 'context' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.context = (TextView) view;

    view = finder.findById(source, R.id.date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821600' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.date = (TextView) view;
  }

  /**
   * Unlike inject, reset looks nothing up and cannot fail.
   */
  public static void reset(ListItemMdeicalHistoryAdapter.ViewHolder target) {
    target.type = null;
    target.name = null;
    target.context = null;
    target.date = null;
  }
}
