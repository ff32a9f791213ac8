/*
 * Copies the optional doctor_name and dept_name intent extras into ExpertDoctorSchedulActivity.
 */
package com.health.zyyy.patient.home.activity.expert;

import com.f2prateek.dart.Dart;

public class ExpertDoctorSchedulActivity$$ExtraInjector {

  public static void inject(Dart.Finder finder, ExpertDoctorSchedulActivity target, Object source) {
    Object value;

    value = finder.getExtra(source, "doctor_name");
    // A missing extra is skipped, which leaves the field at its current value, null on a fresh
    // instance.
    if (value != null) {
      target.doctorName = (String) value;
    }

    value = finder.getExtra(source, "dept_name");
    if (value != null) {
      target.deptName = (String) value;
    }
  }
}
