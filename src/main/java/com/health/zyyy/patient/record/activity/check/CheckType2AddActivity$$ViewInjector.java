/*
 * Binds the add-check screen: it looks up the time, list and photo views by resource id, stores
 * them in the activity's fields, and sends clicks on time, photo and the header's right button to
 * pickDate, pickPhoto and save. reset clears the three stored references but leaves the listeners
 * in place.
 */
package com.health.zyyy.patient.record.activity.check;

import android.view.View;

import butterknife.ButterKnife;

public class CheckType2AddActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.record.activity.check.CheckType2AddActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131821295);
    // Every lookup is mandatory; a layout lacking any of these ids fails fast here instead of with
    // a NullPointerException later in the activity.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821295' for field 'time' and method 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View v
        ) {
          target.pickDate();
        }
      });
    view = finder.findById(source, 2131821147);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (com.health.zyyy.patient.common.ui.ScrollListView) view;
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
          target.pickPhoto();
        }
      });
    // The header's right button only gets a listener and is not kept in a field, so reset has
    // nothing to clear for it.
    view = finder.findById(source, 2131821173);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821173' for method 'header_right_btn' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View v
        ) {
          target.save();
        }
      });
  }

  /**
   * After reset the activity must not touch time, list_view or photo until inject runs again.
   */
  public static void reset(com.health.zyyy.patient.record.activity.check.CheckType2AddActivity target) {
    target.time = null;
    target.list_view = null;
    target.photo = null;
  }
}
