/*
 * Reads the required "detail" extra from source into target.detail, throwing IllegalStateException
 * when it is absent, so the activity is never given a missing record.
 */
package com.health.zyyy.patient.service.activity.followUp;

import com.f2prateek.dart.Dart;
import com.health.zyyy.patient.service.activity.followUp.model.FpOutBedDetail;

public class FollowUpOutBedRecordActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, FollowUpOutBedRecordActivity target, Object source) {
    Object object;

    object = finder.getExtra(source, "detail");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'detail' for field 'detail' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // A value of another type fails here with ClassCastException instead.
    target.detail = (FpOutBedDetail)object;

  }
}
