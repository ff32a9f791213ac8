/*
 * Saves the activity's id and flag fields into the state Bundle and reads them back, so the doctor
 * key and follow mode survive recreation of the screen. save writes after the superclass does, and
 * restore reads before delegating to it.
 */
package com.health.zyyy.patient.service.activity.searchDoctor;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class DoctorDetailActivity$$Icepick<T extends DoctorDetailActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.service.activity.searchDoctor.DoctorDetailActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there was nothing saved, so the fields keep the values they already
    // hold.
    if (state == null) {
      return;
    }
    target.id = H.getString(state, "id");
    target.flag = H.getInt(state, "flag");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "id", target.id);
    H.putInt(state, "flag", target.flag);
  }
}
