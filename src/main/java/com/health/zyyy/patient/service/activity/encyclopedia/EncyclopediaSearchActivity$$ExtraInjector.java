/*
 * Copies launch-intent extras into EncyclopediaSearchActivity through the Dart finder. The "type"
 * extra is required and unboxed into searchType. The "title" extra is copied only when present,
 * and otherwise the field keeps its current value.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import com.f2prateek.dart.Dart;

public class EncyclopediaSearchActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, EncyclopediaSearchActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "type");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'type' for field 'type' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.searchType = (int)object;
    object = finder.getExtra(source, "title");
    if (object != null) {
      target.title = (String)object;
    }
  }
}
