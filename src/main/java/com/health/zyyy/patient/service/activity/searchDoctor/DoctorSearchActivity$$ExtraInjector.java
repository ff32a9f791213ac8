/*
 * Copies the "search_type", "id" and "keyword" extras into searchType, deptId and keyword. Absent
 * extras leave their fields unchanged, and a value of another type makes its cast throw.
 */
package com.health.zyyy.patient.service.activity.searchDoctor;

import com.f2prateek.dart.Dart;

public class DoctorSearchActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, DoctorSearchActivity target, Object source) {
    Object temp;

    temp = finder.getExtra(source, "search_type");
    if (temp != null) {
      target.searchType = (Integer) temp;
    }

    temp = finder.getExtra(source, "id");
    if (temp != null) {
      target.deptId = (Long) temp;
    }

    temp = finder.getExtra(source, "keyword");
    if (temp != null) {
      target.keyword = (String) temp;
    }

  }
}
