/*
 * Keeps the activity's locationModel in the instance-state bundle under the key "locationModel".
 * On save it runs after the superclass injector, and on restore it runs before it.
 */
package com.health.zyyy.patient.home.activity.hospital;

import android.os.Bundle;

import com.health.zyyy.patient.home.activity.hospital.model.HospitalLocationModel;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class HospitalperiheryActivity$$Icepick<T extends HospitalperiheryActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final String SUPER$$ = "com.health.zyyy.patient.home.activity.hospital.HospitalperiheryActivity$$Icepick.";
  private static final Injector.Helper H = new Injector.Helper(SUPER$$, BUNDLERS);
  @Override
  public void restore(T target, Bundle state) {
    // A null bundle returns at once and leaves locationModel unchanged, which is what happens on a
    // first launch with no saved state.
    if (state== null) return;
    target.locationModel = (HospitalLocationModel)H.E(state, "locationModel");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.a(state, "locationModel", target.locationModel);
  }
}
