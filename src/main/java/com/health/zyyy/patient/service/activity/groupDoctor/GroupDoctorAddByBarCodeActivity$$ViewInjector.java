/*
 * Wires clicks on the add view, found by resource id in the source, to
 * GroupDoctorAddByBarCodeActivity.add(). No fields are bound, so reset has nothing to clear and
 * the listener stays attached.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.view.View;

import butterknife.ButterKnife;

public class GroupDoctorAddByBarCodeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GroupDoctorAddByBarCodeActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131820568);
    // A missing view fails fast with IllegalStateException.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820568' for method 'add' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.add();
        }
      });
  }

  public static void reset(GroupDoctorAddByBarCodeActivity target) {
  }
}
