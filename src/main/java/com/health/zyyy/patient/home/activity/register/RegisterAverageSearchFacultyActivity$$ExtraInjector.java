/*
 * Copies the required "keyword" extra from the source into the target's keyword field, throwing
 * IllegalStateException when the extra is absent.
 */
package com.health.zyyy.patient.home.activity.register;

import com.f2prateek.dart.Dart;

public class RegisterAverageSearchFacultyActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, RegisterAverageSearchFacultyActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "keyword");
    // A null value counts as absent, so an intent that carries "keyword" as null also fails.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'keyword' for field 'keyword' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.keyword = (String) object;
  }
}
