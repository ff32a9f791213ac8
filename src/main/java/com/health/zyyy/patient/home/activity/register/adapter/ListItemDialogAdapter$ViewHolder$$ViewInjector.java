/*
 * Finds the button view in a source object and stores it as a TextView in a
 * ListItemDialogAdapter.ViewHolder, throwing IllegalStateException when it is missing; reset sets
 * the field back to null.
 */
package com.health.zyyy.patient.home.activity.register.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemDialogAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemDialogAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821755' for field 'button' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The field is typed TextView, so any view that is a TextView or a subclass of it passes this
    // cast.
    target.button = (TextView) view;
  }

  public static void reset(ListItemDialogAdapter.ViewHolder target) {
    target.button = null;
  }
}
