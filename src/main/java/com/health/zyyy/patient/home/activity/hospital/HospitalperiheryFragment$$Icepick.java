/*
 * Saves and restores the fragment's flag, longitude and latitude in the instance-state bundle
 * under keys of the same names. The superclass injector's state is saved first and restored last.
 */
package com.health.zyyy.patient.home.activity.hospital;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class HospitalperiheryFragment$$Icepick<T extends HospitalperiheryFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final String SUPER$$ = "com.health.zyyy.patient.home.activity.hospital.HospitalperiheryFragment$$Icepick.";
  private static final Injector.Helper H = new Injector.Helper(SUPER$$, BUNDLERS);
  @Override
  public void restore(T target, Bundle state) {
    // A null bundle leaves all three fields as they are.
    if (state== null) return;
    target.flag = H.getInt(state, "flag");
    target.longitude = H.getDouble(state, "longitude");
    target.latitude = H.getDouble(state, "latitude");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "flag", target.flag);
    H.putDouble(state, "longitude", target.longitude);
    H.putDouble(state, "latitude", target.latitude);
  }
}
