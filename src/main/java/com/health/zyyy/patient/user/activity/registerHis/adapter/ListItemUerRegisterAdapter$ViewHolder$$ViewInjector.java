/*
 * Binds the three TextViews of a register-history row holder by looking up each id in the source
 * view, and clears them again on reset. inject must run before the holder's bind writes text. If
 * any lookup returns null, it throws IllegalStateException, so a layout that lacks type, name or
 * clinic_time fails when the holder is created.
 */
package com.health.zyyy.patient.user.activity.registerHis.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemUerRegisterAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemUerRegisterAdapter.ViewHolder target, Object source) {
    View view;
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
    view = finder.findById(source, R.id.clinic_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821833' for field 'clinic_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.clinic_time = (TextView) view;
  }
  /**
   * Nulls all three view references so the holder no longer points at the old views; inject has to
   * run again before the holder is used.
   */
  public static void reset(ListItemUerRegisterAdapter.ViewHolder target) {
    target.type = null;
    target.name = null;
    target.clinic_time = null;
  }
}
