/*
 * Binds the check detail screen: it finds seven views by resource id, stores them in the
 * activity's fields, and sends photo clicks to openImage and header right button clicks to
 * openEdit. reset nulls every stored view reference so the activity no longer holds them.
 */
package com.health.zyyy.patient.record.activity.check;

import android.view.View;

import butterknife.ButterKnife;

public class CheckType2DetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.record.activity.check.CheckType2DetailActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131820702);
    // Each lookup is required; any id missing from the layout throws here, with the field name in
    // the message, before the activity uses the field.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (android.widget.TextView) view;
    view = finder.findById(source, 2131821295);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821295' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (android.widget.TextView) view;
    view = finder.findById(source, 2131821147);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (com.health.zyyy.patient.common.ui.ScrollListView) view;
    // The photo view is the only stored view that also gets a click listener.
    view = finder.findById(source, 2131821293);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821293' for field 'photo' and method 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View v
        ) {
          // The click passes no view or data; openImage reads the URL that the activity itself
          // keeps.
          target.openImage();
        }
      });
    // photo_line, photo_layout and list_layout are kept so the activity can show or hide the photo
    // and list areas depending on the loaded detail.
    view = finder.findById(source, 2131821546);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821546' for field 'photo_line' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo_line = (android.widget.ImageView) view;
    view = finder.findById(source, 2131821547);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821547' for field 'photo_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo_layout = (android.widget.RelativeLayout) view;
    view = finder.findById(source, 2131821548);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821548' for field 'list_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_layout = (android.widget.LinearLayout) view;
    // The right button is looked up only to attach openEdit; it is not stored, so reset leaves it
    // alone.
    view = finder.findById(source, 2131821173);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821173' for method 'header_right_btn' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View v
        ) {
          target.openEdit();
        }
      });
  }

  /**
   * Clears all seven fields set by inject; the listeners stay attached to their views.
   */
  public static void reset(com.health.zyyy.patient.record.activity.check.CheckType2DetailActivity target) {
    target.name = null;
    target.time = null;
    target.list_view = null;
    target.photo = null;
    target.photo_line = null;
    target.photo_layout = null;
    target.list_layout = null;
  }
}
