/*
 * Writes the activity's two state fields, locationModel and isLoading, into a Bundle and reads
 * them back, using keys that match the field names and chaining to the superclass injector. H is
 * an Injector.Helper built with this class's key prefix and the shared BUNDLERS map.
 */
package com.health.zyyy.patient.home.activity.hospital;

import android.os.Bundle;

import com.health.zyyy.patient.home.activity.hospital.model.HospitalLocationModel;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class HospitalLocationActivity$$Icepick<T extends HospitalLocationActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.home.activity.hospital.HospitalLocationActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle leaves both fields untouched and skips the superclass restore.
    if (state == null) {
      return;
    }
    target.locationModel = (HospitalLocationModel) H.E(state, "locationModel");
    target.isLoading = H.getBoolean(state, "isLoading");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.a(state, "locationModel", target.locationModel);
    H.putBoolean(state, "isLoading", target.isLoading);
  }
}
