/*
 * Saves and restores OnlineHotDoctorDteailActivity's two @State fields through the Icepick helper
 * H: doctorId under the key "id" and department under "department". These are the same keys as the
 * intent extras that the activity reads on a fresh start.
 */
package com.health.zyyy.patient.service.activity.online;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class OnlineHotDoctorDteailActivity$$Icepick<T extends OnlineHotDoctorDteailActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.service.activity.online.OnlineHotDoctorDteailActivity$$Icepick.", BUNDLERS);

  // Save hook of the base injector
  @Override public void a(java.lang.Object target, Bundle state) {
    save((T) target, state);
  }

  // Restore hook of the base injector
  @Override public void b(java.lang.Object target, Bundle state) {
    restore((T) target, state);
  }

  public void restore(T target, Bundle state) {
    // A null bundle is skipped entirely, so the fields keep whatever values they already hold and
    // the base restore is not run.
    if (state != null) {
            target.doctorId = H.n(state, "id");
            target.department = H.z(state, "department");
      super.b(target, state);
    }
  }

  public void save(T target, Bundle state) {
    super.a(target, state);
    H.a(state, "id", target.doctorId);
    H.a(state, "department", target.department);
  }
}
