/*
 * Binds the title and context TextViews of a ListItemTitleContextAdapter.ViewHolder row. title is
 * looked up through the R class imported here, and context through zj.health.zyyy.R. Either id
 * missing from the row throws IllegalStateException, and each found view is cast to TextView.
 * reset clears both fields.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qq.mid.R;

public class ListItemTitleContextAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemTitleContextAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820656' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.context);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821756' for field 'context' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.context = (TextView) view;
  }

  public static void reset(com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemTitleContextAdapter.ViewHolder target) {
    target.title = null;
    target.context = null;
  }
}
