/*
 * Copies the "title" extra from source into the activity's title field, leaving the field
 * unchanged when the extra is absent.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class EncyclopediaCheckMainActivity$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final EncyclopediaCheckMainActivity target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "title");
    if (temp != null) {
      target.title = (String) temp;
    }
  }
}
