/*
 * Copies three required intent extras, keyed "id", "name" and "type", into the activity's
 * recordId, title and checkType fields, throwing IllegalStateException as soon as any one is
 * missing so later code never sees them unset.
 */
package com.health.zyyy.patient.record.activity.check;

import com.f2prateek.dart.Dart;

public class CheckType2AddActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.health.zyyy.patient.record.activity.check.CheckType2AddActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "id");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'id' for field 'id' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast assumes the "id" extra was stored as a Long; an extra of any other type fails here
    // with ClassCastException.
    target.recordId = (java.lang.Long) object;
    object = finder.getExtra(source, "name");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'name' for field 'name' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.title = (java.lang.String) object;
    object = finder.getExtra(source, "type");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'type' for field 'type' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.checkType = (java.lang.String) object;
  }
}
