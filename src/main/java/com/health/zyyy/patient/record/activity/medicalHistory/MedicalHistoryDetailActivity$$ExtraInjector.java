/*
 * Copies four required string extras, time, type, detail and name, from a source into the matching
 * fields of a MedicalHistoryDetailActivity, looking up each one through a Dart finder under the
 * field's own name.
 */
package com.health.zyyy.patient.record.activity.medicalHistory;

import com.f2prateek.dart.Dart;

public class MedicalHistoryDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, MedicalHistoryDetailActivity target, Object source) {
    // Each key is checked right after its lookup. The first missing extra stops injection with an
    // IllegalStateException, so later fields stay unassigned while earlier ones keep the values
    // already set.
    Object value = null;
    value = finder.getExtra(source, "time");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'time' for field 'time' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.time = (java.lang.String) value;
    value = finder.getExtra(source, "type");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'type' for field 'type' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.type = (java.lang.String) value;
    value = finder.getExtra(source, "detail");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'detail' for field 'detail' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.detail = (java.lang.String) value;
    value = finder.getExtra(source, "name");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'name' for field 'name' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.name = (java.lang.String) value;
  }
}
