/*
 * Binds a ListItemCheckAdapter row holder's name and time text views from its row view, throwing
 * IllegalStateException if either id is missing; reset nulls both references.
 */
package com.health.zyyy.patient.record.activity.check.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemCheckAdapter$ViewHolder$$ViewInjector {
   public static void inject(ButterKnife.Finder finder, ListItemCheckAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    // The time id comes from the com.qq.mid R class while name uses the app's R class, matching
    // the holder's annotations.
    view = finder.findById(source, com.qq.mid.R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821295' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (TextView) view;
  }

  public static void reset(ListItemCheckAdapter.ViewHolder target) {
    target.name = null;
    target.time = null;
  }
}
