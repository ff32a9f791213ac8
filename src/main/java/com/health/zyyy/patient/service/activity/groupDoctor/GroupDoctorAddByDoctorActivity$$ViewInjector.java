/*
 * Binds the code text box and the submit button of GroupDoctorAddByDoctorActivity by resource id
 * and routes submit clicks to target.submit(); reset nulls both fields. The submit id is the same
 * number used for the apply screen's submit button.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.view.View;

import butterknife.ButterKnife;

public class GroupDoctorAddByDoctorActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GroupDoctorAddByDoctorActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131821292);
    if (view == null) {
      // Lookup stops at the first missing view, so a failure here also leaves submit unbound.
      throw new IllegalStateException("Required view with id '2131821292' for field 'code' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.code = (android.widget.EditText) view;
    view = finder.findById(source, 2131820906);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  public static void reset(GroupDoctorAddByDoctorActivity target) {
    target.code = null;
    target.submit = null;
  }
}
