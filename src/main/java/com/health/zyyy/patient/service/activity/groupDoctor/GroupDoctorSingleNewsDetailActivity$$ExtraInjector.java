/*
 * Copies the required type, id and name extras from the source into
 * GroupDoctorSingleNewsDetailActivity. It checks them in that order and throws
 * IllegalStateException on the first one that is missing.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import com.f2prateek.dart.Dart;

public class GroupDoctorSingleNewsDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorSingleNewsDetailActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "type");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'type' for field 'type' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.type = (String) value;
    value = finder.getExtra(source, "id");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'id' for field 'id' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The id extra must be stored as a Long. The cast then unboxes it into the long field, and an
    // extra of any other type fails with ClassCastException.
    target.id = (Long) value;
    value = finder.getExtra(source, "name");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'name' for field 'name' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.name = (String) value;
  }
}
