/*
 * Binds the header holder's text field to the view with id list_title in a source object, throwing
 * IllegalStateException if that view is missing; reset sets the field back to null.
 */
package com.health.zyyy.patient.home.activity.register.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemExpertSchdulAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemExpertSchdulAdapter.HeaderViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821177' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The field name text and the view id list_title differ, so renaming either one must keep this
    // pairing.
    target.text = (TextView) view;
  }

  public static void reset(ListItemExpertSchdulAdapter.HeaderViewHolder target) {
    target.text = null;
  }
}
