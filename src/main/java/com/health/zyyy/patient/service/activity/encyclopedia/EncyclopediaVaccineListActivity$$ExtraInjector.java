/*
 * Reads the required year, month and day extras from the given source into the vaccine-list
 * activity's fields. It stops at the first missing extra with an IllegalStateException, and fields
 * read before that keep their new values.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import com.f2prateek.dart.Dart;

public class EncyclopediaVaccineListActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaVaccineListActivity target, Object source) {
    Object object;
      object = finder.getExtra(source, "year");
      if (object == null) {
        throw new IllegalStateException("Required extra with key 'year' for field 'year' was not found. If this extra is optional add '@Nullable' annotation.");
      }
      // The value must be an Integer; it is unboxed into an int field, and any other type throws
      // ClassCastException.
      target.year = (java.lang.Integer) object;
      object = finder.getExtra(source, "month");
      if (object == null) {
        throw new IllegalStateException("Required extra with key 'month' for field 'month' was not found. If this extra is optional add '@Nullable' annotation.");
      }
      target.month = (java.lang.Integer) object;
      object = finder.getExtra(source, "day");
      if (object == null) {
        throw new IllegalStateException("Required extra with key 'day' for field 'day' was not found. If this extra is optional add '@Nullable' annotation.");
      }
      target.day = (java.lang.Integer) object;
  }
}
