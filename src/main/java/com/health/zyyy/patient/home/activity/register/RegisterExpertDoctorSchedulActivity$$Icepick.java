/*
 * Saves and restores the schedule screen's facultyId through a Bundle, handing it to the helper
 * under the key "id". A null bundle on restore returns at once and leaves the field as it was.
 */
package com.health.zyyy.patient.home.activity.register;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RegisterExpertDoctorSchedulActivity$$Icepick<T extends RegisterExpertDoctorSchedulActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.home.activity.register.RegisterExpertDoctorSchedulActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.facultyId = H.n(state, "id");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Order is the mirror of restore: here super runs first and this class's field is written
    // after, while restore sets its field before calling super.
    super.save(target, state);
    H.a(state, "id", target.facultyId);
  }
}
