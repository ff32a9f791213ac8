/*
 * Binds the seven views of one reservation list row onto a ListItemReservationAdapter.ViewHolder,
 * and clears them again. inject looks up each id in source through the finder and throws
 * IllegalStateException when one is missing. Otherwise it casts the view to the field's widget
 * type and stores it, and the detail view also gets a click listener that forwards to the holder's
 * onDetailClick. reset nulls the same seven fields, so it pairs with an earlier inject on the same
 * target.
 */
package com.health.zyyy.patient.service.activity.reservation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemReservationAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemReservationAdapter.ViewHolder target, Object source) {
    View view;
    
    view = finder.findById(source, R.id.ico);
    // A missing view stops binding right here: fields bound before it stay set and later ones stay
    // untouched.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821677' for field 'ico' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout puts a different widget type under this id.
    target.ico = (ImageView) view;
    
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    
    view = finder.findById(source, R.id.belong);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821681' for field 'belong' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.belong = (TextView) view;
    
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
    
    view = finder.findById(source, R.id.detail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821550' for field 'detail' and method 'detail' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.detail = (TextView) view;
    // The listener holds target itself, not its fields, and reset does not remove it, so clicks
    // keep reaching the same holder's onDetailClick.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onDetailClick();
        }
      }
    );
    
    view = finder.findById(source, R.id.lcjc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821680' for field 'lcjc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lcjc = (TextView) view;
  }

  /**
   * Clears only the view fields; the holder's item and position are left as they are.
   */
  public static void reset(ListItemReservationAdapter.ViewHolder target) {
    target.ico = null;
    target.name = null;
    target.belong = null;
    target.m_cost = null;
    target.f_cost = null;
    target.detail = null;
    target.lcjc = null;
  }
}
