/*
 * Wires a ViewTitle holder: inject looks up the key and value views in source through the
 * ButterKnife finder and stores them as TextViews, and reset sets both fields back to null.
 */
package com.health.zyyy.patient.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemKeyValueAdapter$ViewTitle$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemKeyValueAdapter.ViewTitle target, Object source) {
    View view;
    view = finder.findById(source, R.id.key);
    // A missing view throws IllegalStateException, so a row layout without either id fails as soon
    // as the holder is built, not later in bind.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821784 + "' for field 'key' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.key = (TextView) view;
    view = finder.findById(source, R.id.value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131821785 + "' for field 'value' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.value = (TextView) view;
  }

  public static void reset(ListItemKeyValueAdapter.ViewTitle target) {
    target.key = null;
    target.value = null;
  }
}
