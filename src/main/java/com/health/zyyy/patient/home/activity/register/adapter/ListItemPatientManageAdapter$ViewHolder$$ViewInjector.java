/*
 * Binds the seven views of a patient-card row to ListItemPatientManageAdapter.ViewHolder. inject
 * resolves each id in turn from the source via the ButterKnife finder, casts it to the field's
 * type and stores it, and reset nulls the same seven fields. The holder's constructor reaches this
 * class through ButterKnife.inject, so the class name has to track the nested holder's name.
 */
package com.health.zyyy.patient.home.activity.register.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemPatientManageAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemPatientManageAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.logo);
    // Any missing view aborts with IllegalStateException before later fields are set, so a layout
    // lacking one id leaves the holder only partly filled.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821804' for field 'logo' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast must match the view class declared in the layout; a mismatch throws
    // ClassCastException here.
    target.logo = (ImageView) view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, R.id.man);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821606' for field 'man' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.man = (ImageView) view;
    view = finder.findById(source, R.id.women);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821607' for field 'women' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.women = (ImageView) view;
    view = finder.findById(source, R.id.phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821457' for field 'phone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.phone = (TextView) view;
    view = finder.findById(source, R.id.treate_card);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821632' for field 'treate_card' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.treate_card = (TextView) view;
    view = finder.findById(source, R.id.id_card);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821597' for field 'id_card' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.id_card = (TextView) view;
  }

  /**
   * Clears every field that inject set, in the same order, so the holder holds no view references
   * afterwards.
   */
  public static void reset(ListItemPatientManageAdapter.ViewHolder target) {
    target.logo = null;
    target.name = null;
    target.man = null;
    target.women = null;
    target.phone = null;
    target.treate_card = null;
    target.id_card = null;
  }
}
