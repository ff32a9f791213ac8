/*
 * Saves and restores the activity's doctorNumber through a Bundle under the key "id". The
 * overrides a and b cast the target and forward to save and restore.
 */
package com.health.zyyy.patient.home.activity.expert;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ExpertDoctorDteailActivity$$Icepick<T extends ExpertDoctorDteailActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.expert.ExpertDoctorDteailActivity$$Icepick.", bundlers);

  @Override public void a(java.lang.Object target, Bundle state) {
    save((T) target, state);
  }

  @Override public void b(java.lang.Object target, Bundle state) {
    restore((T) target, state);
  }

  public void restore(T target, Bundle state) {
    // A null bundle means there is nothing to restore, so doctorNumber and the superclass state
    // are both left as they are.
    if (state != null) {
      target.doctorNumber = helper.z(state, "id");
      super.b(target, state);
    }
  }

  public void save(T target, Bundle state) {
    // Superclass state is written first and doctorNumber second; restore reads them in the
    // opposite order.
    super.a(target, state);
    helper.a(state, "id", target.doctorNumber);
  }
}
