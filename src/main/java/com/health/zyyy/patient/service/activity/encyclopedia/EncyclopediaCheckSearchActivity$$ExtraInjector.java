/*
 * Copies the optional "keyword" extra from the source into the search activity's keyword field,
 * and leaves the field unchanged when the extra is absent.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import com.f2prateek.dart.Dart;

public class EncyclopediaCheckSearchActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, EncyclopediaCheckSearchActivity target, Object source) {
    Object object = finder.getExtra(source, "keyword");
    if (object != null) {
      target.keyword = (java.lang.String) object;
    }
  }
}
