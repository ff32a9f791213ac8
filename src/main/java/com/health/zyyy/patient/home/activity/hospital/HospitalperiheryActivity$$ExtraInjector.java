/*
 * Copies the required "model" extra from the source into the activity's locationModel field. It
 * throws IllegalStateException when the extra is missing, so this call never leaves the field
 * null.
 */
package com.health.zyyy.patient.home.activity.hospital;

import com.f2prateek.dart.Dart;
import com.health.zyyy.patient.home.activity.hospital.model.HospitalLocationModel;

public class HospitalperiheryActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final HospitalperiheryActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "model");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'model' for field 'locationModel' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.locationModel = (HospitalLocationModel) value;
  }
}
