/*
 * Saves and restores the doctorName, deptName and scheduleId fields of
 * RegisterExpertDoctorInfoActivity in a Bundle; save runs the superclass first and restore runs it
 * last, and a null bundle leaves the fields as they are.
 */
package com.health.zyyy.patient.home.activity.register;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RegisterExpertDoctorInfoActivity$$Icepick<T extends com.health.zyyy.patient.home.activity.register.RegisterExpertDoctorInfoActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.home.activity.register.RegisterExpertDoctorInfoActivity$$Icepick.", RegisterExpertDoctorInfoActivity$$Icepick.BUNDLERS);

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "doctor_name", target.doctorName);
    H.putString(state, "dept_name", target.deptName);
    // scheduleId is stored as a long under the key no_id, not under its field name, and restore
    // reads it back with the same key.
    H.putLong(state, "no_id", target.scheduleId);
  }

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.doctorName = H.getString(state, "doctor_name");
    target.deptName = H.getString(state, "dept_name");
    target.scheduleId = H.getLong(state, "no_id");
    super.restore(target, state);
  }

}
