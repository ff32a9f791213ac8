/*
 * Copies the required "facultyId" extra from source onto the activity, throwing
 * IllegalStateException when it is absent instead of leaving facultyId at zero.
 */
package com.health.zyyy.patient.home.activity.register;

import com.f2prateek.dart.Dart;

public class RegisterTimeFacultyInfoActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final RegisterTimeFacultyInfoActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "facultyId");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'facultyId' for field 'facultyId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.facultyId = (Long) object;
  }
}
