/*
 * Binds the title TextView of a ListItemTitleMenuAdapter.ViewHolder row. inject throws
 * IllegalStateException when the row lacks the id and casts the found view to TextView; reset
 * clears the field.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qq.mid.R;

public class ListItemTitleMenuAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemTitleMenuAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820656' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
  }

  public static void reset(com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemTitleMenuAdapter.ViewHolder target) {
    target.title = null;
  }
}
