/*
 * Binds the list_text view of a row into a ListItemClassNameAdapter.ViewHolder. inject throws
 * IllegalStateException when the row has no view with that id and casts the found view to
 * TextView. reset clears the field so the holder no longer refers to the view.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemClassNameAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemClassNameAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821778' for field 'list_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_text = (TextView) view;
  }

  public static void reset(com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemClassNameAdapter.ViewHolder target) {
    target.list_text = null;
  }
}
