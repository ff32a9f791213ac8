/*
 * Binds the expert-doctor detail activity's eleven view fields to views found by numeric id in
 * source, and makes a click on the submit view call the activity's getType method. Any id that
 * finder.findById cannot resolve stops binding with an IllegalStateException naming the field, so
 * the layout must hold all eleven ids before inject runs. reset sets each of the eleven fields
 * back to null.
 */
package com.health.zyyy.patient.user.activity.registerHis;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UserHisRegisterExpertDoctorDetailActivity$$ViewInjector {
  /**
   * Lookups run in field order and stop at the first missing view, so fields bound before it stay
   * assigned and later ones are left as they were. If the found view is not of the field's type,
   * its cast throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.user.activity.registerHis.UserHisRegisterExpertDoctorDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131821572);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821572' for field 'detail_title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.detail_title = (TextView) view;
    view = finder.findById(source, 2131820702);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, 2131821597);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821597' for field 'id_card' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.id_card = (TextView) view;
    view = finder.findById(source, 2131821598);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821598' for field 'dept_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dept_name = (TextView) view;
    view = finder.findById(source, 2131821599);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821599' for field 'doct_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.doct_name = (TextView) view;
    view = finder.findById(source, 2131821600);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821600' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.date = (TextView) view;
    view = finder.findById(source, 2131821601);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821601' for field 'reg_no' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.reg_no = (TextView) view;
    view = finder.findById(source, 2131821577);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821577' for field 'status_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.status_layout = (LinearLayout) view;
    view = finder.findById(source, 2131821087);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821087' for field 'status' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.status = (TextView) view;
    view = finder.findById(source, 2131820906);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (Button) view;
    // The listener keeps the final target rather than the view, so each click calls
    // target.getType(), which opens the confirm dialog. It is set on the same view object that was
    // just stored in target.submit.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.getType();
        }
      });
    // tip is looked up after the listener is attached, so if the tip view is absent the exception
    // comes with the submit click already wired.
    view = finder.findById(source, 2131821300);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821300' for field 'tip' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tip = (TextView) view;
  }

  /**
   * Clears the same eleven fields that inject sets, but only the activity's references; the click
   * listener stays on the submit view itself.
   */
  public static void reset(com.health.zyyy.patient.user.activity.registerHis.UserHisRegisterExpertDoctorDetailActivity target) {
    target.detail_title = null;
    target.name = null;
    target.id_card = null;
    target.dept_name = null;
    target.doct_name = null;
    target.date = null;
    target.reg_no = null;
    target.status_layout = null;
    target.status = null;
    target.submit = null;
    target.tip = null;
  }
}
