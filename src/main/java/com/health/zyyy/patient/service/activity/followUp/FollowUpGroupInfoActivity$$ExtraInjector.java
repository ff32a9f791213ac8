/*
 * Copies the required "group_id" extra onto FollowUpGroupInfoActivity.groupId and throws
 * IllegalStateException when it is missing. The Integer cast unboxes into the int field.
 */
package com.health.zyyy.patient.service.activity.followUp;

import com.f2prateek.dart.Dart;

public class FollowUpGroupInfoActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, FollowUpGroupInfoActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "group_id");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'group_id' for field 'group_id' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.groupId = (Integer) value;
  }
}
