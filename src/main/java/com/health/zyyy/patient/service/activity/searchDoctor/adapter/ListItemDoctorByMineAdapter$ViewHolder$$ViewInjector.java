/*
 * Binds the layout_title and grid views of a ListItemDoctorByMineAdapter.ViewHolder from a source
 * view, and fails with IllegalStateException if either id is absent. reset clears both.
 */
package com.health.zyyy.patient.service.activity.searchDoctor.adapter;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemDoctorByMineAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemDoctorByMineAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.layout_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821759' for field 'layout_title' was not found. If this view is optional add '@Optional' annotation.");
    }
    // layout_title stays an untyped View because the holder only hides it.
    target.layout_title = view;
    view = finder.findById(source, R.id.grid_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821151' for field 'gridView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.gridView = (GridView) view;
  }

  public static void reset(ListItemDoctorByMineAdapter.ViewHolder target) {
    target.layout_title = null;
    target.gridView = null;
  }
}
