/*
 * Binds the title, grid and empty views of a ListItemDoctorByDeptAdapter.ViewHolder from a source
 * view, and throws IllegalStateException when any of the three ids is missing. reset nulls the
 * same fields.
 */
package com.health.zyyy.patient.service.activity.searchDoctor.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qq.mid.R;

public class ListItemDoctorByDeptAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemDoctorByDeptAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820656' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.grid_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821151' for field 'gridView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.gridView = (GridView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The empty view is stored as a plain View with no cast, since bind only hands it to the grid
    // as its empty view.
    target.empty = view;
  }

  /**
   * Clears the three references set by inject, in the same field order.
   */
  public static void reset(ListItemDoctorByDeptAdapter.ViewHolder target) {
    target.title = null;
    target.gridView = null;
    target.empty = null;
  }
}
