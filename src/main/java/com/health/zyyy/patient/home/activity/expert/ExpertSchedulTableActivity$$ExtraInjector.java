/*
 * Copies the "dept" and "code" extras from a source into the activity's deptName and scheduleCode
 * fields; a field is left unchanged when its extra is absent.
 */
package com.health.zyyy.patient.home.activity.expert;

import com.f2prateek.dart.Dart;

public class ExpertSchedulTableActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, ExpertSchedulTableActivity target, Object source) {
    Object extra;
    extra = finder.getExtra(source, "dept");
    if (extra != null) {
      target.deptName = (String) extra;
    }
    extra = finder.getExtra(source, "code");
    if (extra != null) {
      target.scheduleCode = (String) extra;
    }
  }
}
