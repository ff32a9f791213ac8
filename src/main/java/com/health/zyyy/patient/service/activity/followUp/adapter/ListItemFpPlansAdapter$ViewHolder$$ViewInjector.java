/*
 * Fills the name, type, time and target text fields of a follow-up plan row holder through the
 * ButterKnife finder, throwing IllegalStateException when any id is absent; reset nulls all four
 * fields.
 */
package com.health.zyyy.patient.service.activity.followUp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListItemFpPlansAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemFpPlansAdapter.ViewHolder target, Object source) {
    View view;
    // The fields are filled in order name, type, time, target, so a missing id leaves that field
    // and the ones after it unset.
    view = finder.findById(source, 2131820702);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, 2131821549);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821549' for field 'type' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.type = (TextView) view;
    view = finder.findById(source, 2131821295);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821295' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (TextView) view;
    view = finder.findById(source, 2131821769);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821769' for field 'target' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.target = (TextView) view;
  }

  /**
   * After this call the holder has no view references, and bind would throw NullPointerException
   * until inject runs again.
   */
  public static void reset(ListItemFpPlansAdapter.ViewHolder target) {
    target.name = null;
    target.type = null;
    target.time = null;
    target.target = null;
  }
}
