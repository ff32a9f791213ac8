/*
 * Copies intent extras onto the activity: "type" is required for listType, while "name" and "id"
 * are optional and, when absent, leave title and itemId unchanged.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import com.f2prateek.dart.Dart;

public class EncyclopediaCommonSecondClassActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, EncyclopediaCommonSecondClassActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "type");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'type' for field 'type' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast unboxes an Integer, so an extra of another boxed type, such as a Long, throws
    // ClassCastException here.
    target.listType = (int) object;
    object = finder.getExtra(source, "name");
    if (object != null) {
      target.title = (java.lang.String) object;
    }
    object = finder.getExtra(source, "id");
    if (object != null) {
      target.itemId = (long) object;
    }
  }
}
