/*
 * Copies the "name" and "id" extras from source into the activity's fields; an absent extra leaves
 * its field unchanged, and a present id is cast to Long and unboxed.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class EncyclopediaCheckDetailActivity$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final EncyclopediaCheckDetailActivity target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "name");
    if (temp != null) {
      target.name = (String) temp;
    }
    temp = finder.getExtra(source, "id");
    if (temp != null) {
      target.id = (Long) temp;
    }
  }
}
