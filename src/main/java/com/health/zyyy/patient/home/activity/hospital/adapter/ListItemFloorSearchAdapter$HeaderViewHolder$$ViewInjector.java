/*
 * Binds the text field of ListItemFloorSearchAdapter.HeaderViewHolder to a view looked up by id in
 * source, and reset clears that reference again.
 */
package com.health.zyyy.patient.home.activity.hospital.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListItemFloorSearchAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemFloorSearchAdapter.HeaderViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131821177);
    // A missing view stops binding at once with an IllegalStateException instead of leaving text
    // null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821177' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (TextView) view;
  }

  public static void reset(ListItemFloorSearchAdapter.HeaderViewHolder target) {
    target.text = null;
  }
}
