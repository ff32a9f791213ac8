/*
 * Saves and restores DoctorSearchActivity's searchType, deptId and keyword in a Bundle under the
 * keys "search_type", "id" and "keyword". The overrides a and b route the untyped entry points to
 * saveState and restoreState. saveState calls super.a before writing these fields, and
 * restoreState assigns them before calling super.b.
 */
package com.health.zyyy.patient.service.activity.searchDoctor;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class DoctorSearchActivity$$Icepick<T extends DoctorSearchActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.service.activity.searchDoctor.DoctorSearchActivity$$Icepick.", BUNDLERS);

  public void restoreState(T target, Bundle state) {
    // A null bundle, as on a first launch, leaves all three fields as they are.
    if (state == null) return;
    target.searchType = H.k(state, "search_type");
    target.deptId = H.n(state, "id");
    target.keyword = H.z(state, "keyword");
    super.b(target, state);
  }

  public void saveState(T target, Bundle state) {
    super.a(target, state);
    H.a(state, "search_type", target.searchType);
    H.a(state, "id", target.deptId);
    H.a(state, "keyword", target.keyword);
  }

  @Override public void a(Object target, Bundle state) {
    saveState((T) target, state);
  }

  @Override public void b(Object target, Bundle state) {
    restoreState((T) target, state);
  }
}
