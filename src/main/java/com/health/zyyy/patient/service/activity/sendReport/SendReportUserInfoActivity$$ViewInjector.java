/*
 * Binds SendReportUserInfoActivity's nine form views and three click handlers from a layout
 * source. inject resolves each id through the finder in a fixed order, casts it to the field's
 * widget type and assigns it. detail_select, law and submit also get listeners that call
 * onAddressClick, onLawClick and submitDelivery. Every id is required, so the first missing one
 * ends binding with an IllegalStateException. reset nulls all nine fields but leaves the listeners
 * on the views.
 */
package com.health.zyyy.patient.service.activity.sendReport;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollListView;

import zj.health.zyyy.R;

public class SendReportUserInfoActivity$$ViewInjector {
  /**
   * target is final so the listeners can capture it; clicks always reach the activity instance
   * passed to this call, ignoring the clicked view p0.
   */
  public static void inject(ButterKnife.Finder finder, final SendReportUserInfoActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      // The throw skips every later lookup, leaving those fields unassigned.
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ScrollListView) view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Each cast requires the layout view to be of the field's widget type; a different type fails
    // here with a ClassCastException rather than later in the activity.
    target.name = (EditText) view;
    view = finder.findById(source, R.id.phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821457' for field 'phone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.phone = (EditText) view;
    view = finder.findById(source, R.id.detail_select);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821692' for field 'detail_select' and method 'address' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.detail_select = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
           android.view.View p0
        ) {
          target.onAddressClick();
        }
      });
    view = finder.findById(source, R.id.detail_address);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821693' for field 'detail_address' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.detail_address = (EditText) view;
    view = finder.findById(source, R.id.check);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821694' for field 'check' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.check = (CheckBox) view;
    view = finder.findById(source, R.id.law);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821695' for field 'law' and method 'law' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.law = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
           android.view.View p0
        ) {
          target.onLawClick();
        }
      });
    view = finder.findById(source, R.id.delivery_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821688' for field 'delivery_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.delivery_name = (TextView) view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (Button) view;
    // submit is both a field, so the activity can toggle its enabled state, and a click target
    // that runs submitDelivery.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
           android.view.View p0
        ) {
          target.submitDelivery();
        }
      });
  }

  /**
   * Clears every field set by inject, so the activity no longer references the form views.
   */
  public static void reset(SendReportUserInfoActivity target) {
    target.list_view = null;
    target.name = null;
    target.phone = null;
    target.detail_select = null;
    target.detail_address = null;
    target.check = null;
    target.law = null;
    target.delivery_name = null;
    target.submit = null;
  }
}
