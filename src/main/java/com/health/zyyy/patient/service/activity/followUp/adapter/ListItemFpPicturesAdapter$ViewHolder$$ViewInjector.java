/*
 * Fills the four view fields of a picture-group row holder by looking each one up in the source
 * through the ButterKnife finder and casting it to the field's type. Reset clears the same four
 * fields, so inject must run again before the holder's views are used.
 */
package com.health.zyyy.patient.service.activity.followUp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.LinearListView;

public class ListItemFpPicturesAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemFpPicturesAdapter.ViewHolder target, Object source) {
    View view;
    // Lookups run in field order and throw IllegalStateException at the first id not found, so a
    // layout missing one of these ids leaves that field and every later field unassigned.
    view = finder.findById(source, 2131821771);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821771' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (TextView) view;
    view = finder.findById(source, 2131821772);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821772' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, 2131821773);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821773' for field 'nameExample' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.nameExample = (TextView) view;
    view = finder.findById(source, 2131821147);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the view at this id is a LinearListView; any other widget type there fails
    // with ClassCastException.
    target.listView = (LinearListView) view;
  }

  /**
   * Sets each injected field back to null, dropping the holder's references to the row's views.
   */
  public static void reset(ListItemFpPicturesAdapter.ViewHolder target) {
    target.time = null;
    target.name = null;
    target.nameExample = null;
    target.listView = null;
  }
}
