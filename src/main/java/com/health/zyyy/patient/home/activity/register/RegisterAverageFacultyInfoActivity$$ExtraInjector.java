/*
 * Copies the required "facultyId" launch extra into the activity's field, and throws
 * IllegalStateException when the source has no such extra.
 */
package com.health.zyyy.patient.home.activity.register;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class RegisterAverageFacultyInfoActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.health.zyyy.patient.home.activity.register.RegisterAverageFacultyInfoActivity target, Object source) {
    Object value;
    value = finder.getExtra(source, "facultyId");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'facultyId' for field 'facultyId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast assumes the extra was stored as a Long. An extra of another type fails here with a
    // ClassCastException.
    target.facultyId = (Long) value;
  }
}
