/*
 * Binds the four views of a payment-way row to ListItemPayWayAdapter.ViewHolder. inject fetches
 * each id from the source through the ButterKnife finder and stops with IllegalStateException at
 * the first one absent. reset later nulls all four fields. ButterKnife.inject in the holder
 * constructor locates this class by its name.
 */
package com.health.zyyy.patient.home.activity.register.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemPayWayAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemPayWayAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.pay_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821806' for field 'pay_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pay_name = (TextView) view;
    view = finder.findById(source, R.id.params);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821807' for field 'params' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.params = (TextView) view;
    view = finder.findById(source, R.id.check_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821808' for field 'check_image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.check_image = (ImageView) view;
    // The row container is the view the adapter later hands on to set the row background, so it
    // must be present.
    view = finder.findById(source, R.id.item_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821780' for field 'item_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.item_layout = (LinearLayout) view;
  }

  /**
   * Drops the view references in the order they were bound.
   */
  public static void reset(ListItemPayWayAdapter.ViewHolder target) {
    target.pay_name = null;
    target.params = null;
    target.check_image = null;
    target.item_layout = null;
  }
}
