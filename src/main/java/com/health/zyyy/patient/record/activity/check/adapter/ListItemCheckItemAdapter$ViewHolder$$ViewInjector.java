/*
 * Binds the seven views of a ListItemCheckItemAdapter row holder. These are the two alternative
 * layouts, the name, value and unit text of the first, and the name and image of the second. Each
 * lookup is required and throws IllegalStateException naming the missing field. reset nulls all
 * seven references.
 */
package com.health.zyyy.patient.record.activity.check.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemCheckItemAdapter$ViewHolder$$ViewInjector {
   public static void inject(ButterKnife.Finder finder, ListItemCheckItemAdapter.ViewHolder target, Object source) {
    View view;
    // Lookups run in this fixed order, so a failure leaves earlier fields assigned and later ones
    // null.
    view = finder.findById(source, R.id.jyd_1_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821809' for field 'jyd_1_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.jyd_1_layout = (LinearLayout) view;
    view = finder.findById(source, R.id.jyd_2_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821813' for field 'jyd_2_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.jyd_2_layout = (LinearLayout) view;
    view = finder.findById(source, R.id.jyd_1_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821810' for field 'jyd_1_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.jyd_1_name = (TextView) view;
    view = finder.findById(source, R.id.jyd_1_value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821811' for field 'jyd_1_value' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.jyd_1_value = (TextView) view;
    view = finder.findById(source, R.id.jyd_1_unit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821812' for field 'jyd_1_unit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.jyd_1_unit = (TextView) view;
    view = finder.findById(source, R.id.jyd_2_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821814' for field 'jyd_2_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.jyd_2_name = (TextView) view;
    // The cast is to ImageView, so any ImageView subclass placed under this id in the layout also
    // binds.
    view = finder.findById(source, R.id.jyd_2_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821817' for field 'jyd_2_image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.jyd_2_image = (ImageView) view;
  }

  /**
   * Clears only the holder's references; the row views keep any text or images already set on
   * them.
   */
  public static void reset(ListItemCheckItemAdapter.ViewHolder target) {
    target.jyd_1_layout = null;
    target.jyd_2_layout = null;
    target.jyd_1_name = null;
    target.jyd_1_value = null;
    target.jyd_1_unit = null;
    target.jyd_2_name = null;
    target.jyd_2_image = null;
  }
}
