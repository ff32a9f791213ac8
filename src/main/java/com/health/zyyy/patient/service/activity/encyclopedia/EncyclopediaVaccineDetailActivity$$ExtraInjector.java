/*
 * Copies the optional "name" and "id" launch extras into vaccineName and vaccineId. An absent
 * extra leaves the field at its current value, so vaccineId stays 0 by default.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import com.f2prateek.dart.Dart;

public class EncyclopediaVaccineDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, EncyclopediaVaccineDetailActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "name");
    if (object != null) {
      target.vaccineName = (String)object;
    }
    object = finder.getExtra(source, "id");
    if (object != null) {
      target.vaccineId = (long)object;
    }
  }
}
