/*
 * Copies the required faculty_id intent extra into ExpertDoctorListActivity.facultyId, and fails
 * at once with IllegalStateException when the extra is absent.
 */
package com.health.zyyy.patient.home.activity.expert;

import com.f2prateek.dart.Dart;

public class ExpertDoctorListActivity$$ExtraInjector {

  public static void inject(Dart.Finder finder, ExpertDoctorListActivity target, Object source) {
    Object value;

    value = finder.getExtra(source, "faculty_id");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'faculty_id' for field 'faculty_id' was not found. If this extra is optional add '@Nullable' annotation.");
    }

    // The extra must be a boxed Long, which is unboxed into the primitive field; any other stored
    // type fails here with ClassCastException.
    target.facultyId = (Long) (value);
  }
}
