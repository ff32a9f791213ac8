/*
 * Copies the required "id" extra into facultyId, throwing IllegalStateException when it is absent.
 */
package com.health.zyyy.patient.home.activity.register;

import com.f2prateek.dart.Dart;

public class RegisterAverageSecondFacultyActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, RegisterAverageSecondFacultyActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "id");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'id' for field 'id' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The extra must be a Long; the cast throws ClassCastException for any other type before the
    // value is unboxed into the long field.
    target.facultyId = (Long) object;
  }
}
