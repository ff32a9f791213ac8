/*
 * Saves and restores the detail activity's type, id and name fields in a Bundle, each under the
 * key of the same name, using Icepick's helper. The superclass injector handles inherited state,
 * running after the restore and before the save.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class GroupDoctorSingleNewsDetailActivity$$Icepick<T extends GroupDoctorSingleNewsDetailActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorSingleNewsDetailActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // Without a bundle all three fields keep their current values.
    if (state == null) return;
    target.type = H.z(state, "type");
    target.id = H.n(state, "id");
    target.name = H.z(state, "name");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.a(state, "type", target.type);
    H.a(state, "id", target.id);
    H.a(state, "name", target.name);
  }
}
