/*
 * Reads the required id extra into the detail activity's recordId and throws if the extra is
 * missing.
 */
package com.health.zyyy.patient.user.activity.recordHis;

import com.f2prateek.dart.Dart;

public class UserSurgeryHistoryDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, UserSurgeryHistoryDetailActivity target, Object source) {
    Object value;
    value = finder.getExtra(source, "id");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'id' for field 'id' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The value is cast to String, so an extra of another type fails here with a
    // ClassCastException.
    target.recordId = (String) value;
  }

}
