/*
 * Saves and restores the detail activity's name and id in a Bundle under the keys "name" and "id",
 * and chains to the parent injector so superclass state is handled too.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
public class EncyclopediaCheckDetailActivity$$Icepick<T extends EncyclopediaCheckDetailActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaCheckDetailActivity$$Icepick.", BUNDLERS);

  // Restores the saved state
  @Override public void b(T target, Bundle state) {
    // A null bundle returns before any field or superclass state is touched.
    if (state == null) {
      return;
    }
    target.name = H.z(state, "name");
    target.id = H.n(state, "id");
    super.b(target, state);
  }

  // Saves the state
  @Override public void a(T target, Bundle state) {
    // The keys written here must stay the same as the ones read in b.
    super.a(target, state);
    H.a(state, "name", target.name);
    H.a(state, "id", target.id);
  }
}
