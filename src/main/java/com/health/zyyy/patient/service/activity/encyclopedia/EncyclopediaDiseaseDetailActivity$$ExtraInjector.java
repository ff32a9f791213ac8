/*
 * Copies the "name" and "id" extras from source into the disease detail activity, skipping any
 * extra that is absent so that field keeps its current value.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import com.f2prateek.dart.Dart;

public class EncyclopediaDiseaseDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, EncyclopediaDiseaseDetailActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "name");
    if (object != null) {
      target.name = (java.lang.String) object;
    }
    object = finder.getExtra(source, "id");
    if (object != null) {
      // The extra is cast to Long and unboxed into the primitive detailId, so a non-Long value
      // fails here with ClassCastException.
      target.detailId = (java.lang.Long) object;
    }
  }
}
