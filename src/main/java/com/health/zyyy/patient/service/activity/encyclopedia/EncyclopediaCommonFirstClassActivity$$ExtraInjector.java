/*
 * Copies intent extras into the first-class activity. The "type" extra is required, and if it is
 * missing an IllegalStateException is thrown before any other extra is read. title, id, year,
 * month and day are each copied only when present.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import com.f2prateek.dart.Dart;

public class EncyclopediaCommonFirstClassActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, EncyclopediaCommonFirstClassActivity target, Object source) {
    Object object = finder.getExtra(source, "type");
    if (object != null) {
      // The value is cast to Integer and unboxed into the int field, so an extra of another type
      // fails with ClassCastException.
      target.type = (java.lang.Integer) object;
    } else {
      throw new IllegalStateException("Required extra with key 'type' for field 'type' was not found. If this extra is optional add '@Nullable' annotation.");
    }

    object = finder.getExtra(source, "title");
    if (object != null) {
      target.title = (java.lang.String) object;
    }

    object = finder.getExtra(source, "id");
    if (object != null) {
      // An absent optional extra leaves its field at its current value, which is zero for the
      // numeric fields on a new instance.
      target.id = (java.lang.Long) object;
    }

    object = finder.getExtra(source, "year");
    if (object != null) {
      target.year = (java.lang.Integer) object;
    }

    object = finder.getExtra(source, "month");
    if (object != null) {
      target.month = (java.lang.Integer) object;
    }

    object = finder.getExtra(source, "day");
    if (object != null) {
      target.day = (java.lang.Integer) object;
    }
  }
}
