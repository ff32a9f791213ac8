/*
 * Binds the sticky header holder's single text view from list_title, throwing
 * IllegalStateException when the header layout lacks that id; reset nulls the reference.
 */
package com.health.zyyy.patient.record.activity.check.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemCheckClassAdapter$HeaderViewHolder$$ViewInjector {
   public static void inject(ButterKnife.Finder finder, ListItemCheckClassAdapter.HeaderViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_title);
    if (view == null) {
      // The field is named text while the view id is list_title; the message names the field, not
      // the id.
      throw new IllegalStateException("Required view with id '2131821177' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (TextView) view;
  }

  public static void reset(ListItemCheckClassAdapter.HeaderViewHolder target) {
    target.text = null;
  }
}
