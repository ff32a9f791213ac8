/*
 * Copies three required launch extras (keys id, name and type) from the source into the add
 * screen's checkId, checkName and checkType fields, and stops with an error as soon as one is
 * missing.
 */
package com.health.zyyy.patient.record.activity.check;

import com.f2prateek.dart.Dart;

public class CheckType1AddActivity$$ExtraInjector {

  public static void inject(Dart.Finder finder, CheckType1AddActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "id");
    // An absent extra throws IllegalStateException, so the fields after it are never set.
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'id' for field 'id' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The extra must be a Long. It is unboxed into the primitive checkId, so a value of another
    // type fails here with ClassCastException.
    target.checkId = (Long)(value);
    value = finder.getExtra(source, "name");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'name' for field 'name' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.checkName = (String)(value);
    value = finder.getExtra(source, "type");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'type' for field 'type' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.checkType = (String)(value);
  }
}
