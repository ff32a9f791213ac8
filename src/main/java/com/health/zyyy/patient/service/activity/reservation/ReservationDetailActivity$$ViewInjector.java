/*
 * Binds the nine views of the reservation detail screen into a ReservationDetailActivity and
 * clears them again. inject looks each id up through the finder in field order, throws
 * IllegalStateException when one is absent and casts the rest to ImageView or TextView. reset
 * nulls all nine. ButterKnife.inject(this) in the activity's onCreate reaches inject through this
 * class, after setContentView has supplied the views.
 */
package com.health.zyyy.patient.service.activity.reservation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ReservationDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReservationDetailActivity target, Object source) {
    View view;
    // ico is the only ImageView; the other eight are TextViews, and a layout view of another type
    // fails the cast with ClassCastException.
    view = finder.findById(source, R.id.ico);
    // Binding stops at the first missing view, so the fields after it keep their earlier values.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821677' for field 'ico' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ico = (ImageView) view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, R.id.lcjc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821680' for field 'lcjc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lcjc = (TextView) view;
    // m_cost and f_cost are bound even though onDataLoaded may later hide them, so these views
    // must still exist in the layout.
    view = finder.findById(source, R.id.m_cost);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821678' for field 'm_cost' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.m_cost = (TextView) view;
    view = finder.findById(source, R.id.f_cost);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821679' for field 'f_cost' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.f_cost = (TextView) view;
    view = finder.findById(source, R.id.belong);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821681' for field 'belong' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.belong = (TextView) view;
    view = finder.findById(source, R.id.sysjc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821682' for field 'sysjc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sysjc = (TextView) view;
    view = finder.findById(source, R.id.yqjc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821683' for field 'yqjc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.yqjc = (TextView) view;
    view = finder.findById(source, R.id.other);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821684' for field 'other' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.other = (TextView) view;
  }

  /**
   * Nulls the same nine fields that inject set, so the activity holds no view references
   * afterwards.
   */
  public static void reset(ReservationDetailActivity target) {
    target.ico = null;
    target.name = null;
    target.lcjc = null;
    target.m_cost = null;
    target.f_cost = null;
    target.belong = null;
    target.sysjc = null;
    target.yqjc = null;
    target.other = null;
  }
}
