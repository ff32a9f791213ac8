/*
 * Copies the required "dept_id" intent extra onto the activity's deptId field. A missing extra
 * throws IllegalStateException, so the group-list request never runs without a department.
 */
package com.health.zyyy.patient.service.activity.followUp;

import com.f2prateek.dart.Dart;

public class FollowUpGroupAddActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, FollowUpGroupAddActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "dept_id");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'dept_id' for field 'dept_id' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.deptId = (String) value;
  }
}
