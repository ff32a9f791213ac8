/*
 * Saves and restores GroupDoctorSearchListActivity's keyword field in a Bundle under the key
 * "keyword", using Icepick's helper. The superclass injector handles inherited state, running
 * after the restore and before the save.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class GroupDoctorSearchListActivity$$Icepick<T extends GroupDoctorSearchListActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorSearchListActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle, as on a first launch, leaves keyword unchanged.
    if (state == null) return;
    target.keyword = H.z(state, "keyword");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.a(state, "keyword", target.keyword);
  }
}
