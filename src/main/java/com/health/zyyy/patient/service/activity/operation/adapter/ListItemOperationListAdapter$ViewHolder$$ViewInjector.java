/*
 * Binds the four views of an operation list row into ListItemOperationListAdapter.ViewHolder and
 * clears them again. inject looks up each id through the given finder in the order time_layout,
 * time, content, image. It casts each result to the field's type and stores it, and reset sets the
 * same four fields back to null. ButterKnife.inject(this, view) in the holder's constructor
 * reaches inject through this class.
 */
package com.health.zyyy.patient.service.activity.operation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemOperationListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemOperationListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.time_layout);
    // A missing view stops binding at once with IllegalStateException, so the fields after it stay
    // unassigned.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821798' for field 'time_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time_layout = (LinearLayout) view;
    view = finder.findById(source, com.qq.mid.R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821295' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (TextView) view;
    view = finder.findById(source, R.id.content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821294' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.content = (TextView) view;
    view = finder.findById(source, com.qq.mid.R.id.image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820652' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.image = (ImageView) view;
  }

  /**
   * Nulls every field inject set, so the holder drops its view references.
   */
  public static void reset(ListItemOperationListAdapter.ViewHolder target) {
    target.time_layout = null;
    target.time = null;
    target.content = null;
    target.image = null;
  }
}
