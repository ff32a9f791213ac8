/*
 * Finds the title text view of a sticky header by id in the source and stores it in the header
 * holder's text field. If the layout lacks that view, it throws IllegalStateException. reset
 * clears the field again.
 */
package com.health.zyyy.patient.home.activity.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemHomeUserItemAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ListItemHomeUserItemAdapter.HeaderViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821177' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (TextView) view;
  }

  public static void reset(ListItemHomeUserItemAdapter.HeaderViewHolder target) {
    target.text = null;
  }
}
