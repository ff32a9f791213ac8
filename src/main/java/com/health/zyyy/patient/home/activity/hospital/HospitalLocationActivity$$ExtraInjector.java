/*
 * Copies the required "model" extra from the source into the activity's locationModel field,
 * throwing IllegalStateException when it is absent, so locationModel is never left null by this
 * path.
 */
package com.health.zyyy.patient.home.activity.hospital;

import com.f2prateek.dart.Dart;
import com.health.zyyy.patient.home.activity.hospital.model.HospitalLocationModel;

public class HospitalLocationActivity$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final HospitalLocationActivity target, Object source) {
    Object value;
    value = finder.getExtra(source, "model");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'model' for field 'locationModel' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.locationModel = (HospitalLocationModel) value;
  }
}
