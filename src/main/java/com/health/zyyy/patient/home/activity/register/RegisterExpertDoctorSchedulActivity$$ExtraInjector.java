/*
 * Copies the required "facultyId" extra from the source into the target's facultyId. A missing
 * extra throws IllegalStateException, and the cast to Long is unboxed into the long field.
 */
package com.health.zyyy.patient.home.activity.register;

import com.f2prateek.dart.Dart;

public class RegisterExpertDoctorSchedulActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, RegisterExpertDoctorSchedulActivity target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "facultyId");
    if (null == temp) {
      throw new java.lang.IllegalStateException("Required extra with key 'facultyId' for field 'id' was not found. If this extra is optional add '@Nullable' annotation.");
    } 
    target.facultyId = (java.lang.Long)temp;
  }
}
