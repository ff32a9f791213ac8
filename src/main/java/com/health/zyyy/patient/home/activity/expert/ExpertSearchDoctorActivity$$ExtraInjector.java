/*
 * Copies the required "keyword" extra from the source into the search activity's keyword field,
 * and fails fast with an IllegalStateException when the extra is absent.
 */
package com.health.zyyy.patient.home.activity.expert;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class ExpertSearchDoctorActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.health.zyyy.patient.home.activity.expert.ExpertSearchDoctorActivity target, Object source) {
    Object object;

    object = finder.getExtra(source, "keyword");
    // The throw comes before the assignment, so a missing extra leaves target.keyword unwritten.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'keyword' for field 'keyword' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.keyword = (java.lang.String)object;
  }
}
