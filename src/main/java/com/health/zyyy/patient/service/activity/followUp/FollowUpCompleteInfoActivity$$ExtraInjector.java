/*
 * Copies the optional "flag" extra into FollowUpCompleteInfoActivity.flag, unboxing it as an
 * Integer; when the extra is absent, flag keeps its field default of 0.
 */
package com.health.zyyy.patient.service.activity.followUp;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class FollowUpCompleteInfoActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, FollowUpCompleteInfoActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "flag");
    if (value != null) {
      target.flag = (Integer) value;
    }
  }
}
