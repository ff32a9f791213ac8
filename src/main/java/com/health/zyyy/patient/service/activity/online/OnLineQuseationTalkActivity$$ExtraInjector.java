/*
 * Copies the required "id" extra from source into the activity's questionId, unboxing it from
 * Long; a missing extra throws IllegalStateException before any field is set.
 */
package com.health.zyyy.patient.service.activity.online;

import com.f2prateek.dart.Dart;

public class OnLineQuseationTalkActivity$$ExtraInjector
{
  public static void inject(Dart.Finder finder, OnLineQuseationTalkActivity target, Object source)
  {
    Object temp = finder.getExtra(source, "id");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'id' for field 'id' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.questionId = (Long) temp;
  }
}
