/*
 * Copies the required "keyword" extra from the source into GroupDoctorSearchListActivity.keyword.
 * If the extra is absent it throws IllegalStateException instead of leaving the field null.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import com.f2prateek.dart.Dart;

public class GroupDoctorSearchListActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorSearchListActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "keyword");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'keyword' for field 'keyword' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.keyword = (String) value;
  }
}
