/*
 * Saves and restores the activity's id and name fields in an instance-state Bundle, using a helper
 * whose key prefix is this class's full name.
 */
package com.health.zyyy.patient.home.activity.hospital;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class HospitalFloorMainActivity$$Icepick<T extends HospitalFloorMainActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.hospital.HospitalFloorMainActivity$$Icepick.", bundlers);

  @Override public void restore(T target, Bundle state) {
    // With no saved state nothing is touched, so the fields keep whatever they already hold.
    if (state != null) {
      target.id = helper.getInt(state, "id");
      target.name = helper.getString(state, "name");
      super.restore(target, state);
    }
  }

  @Override public void save(T target, Bundle state) {
    // The superclass writes its state first; restore mirrors this by reading this class's fields
    // first and then delegating to super.
    super.save(target, state);
    helper.putInt(state, "id", target.id);
    helper.putString(state, "name", target.name);
  }
}
