/*
 * Copies five required extras from a source into a MedicalHistoryEditActivity: the numeric id and
 * the strings time, type, detail and name. Each is found by a Dart finder under the field's own
 * name.
 */
package com.health.zyyy.patient.record.activity.medicalHistory;

import com.f2prateek.dart.Dart;

public class MedicalHistoryEditActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, MedicalHistoryEditActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "id");
    // A missing key throws IllegalStateException at once and leaves the later fields unset.
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'id' for field 'id' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast to long unboxes the value, so the extra must be stored as a Long; any other boxed
    // type, an Integer for example, throws ClassCastException.
    target.id = (long) value;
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
