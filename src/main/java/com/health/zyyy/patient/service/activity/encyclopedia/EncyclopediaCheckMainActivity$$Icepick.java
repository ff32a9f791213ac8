/*
 * Saves and restores the search screen's title under the key "title", chaining to the parent
 * injector so superclass state is handled too.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
public class EncyclopediaCheckMainActivity$$Icepick<T extends EncyclopediaCheckMainActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaCheckMainActivity$$Icepick.", BUNDLERS);

  // Restores the saved state
  @Override public void b(T target, Bundle state) {
    // A null bundle returns early and leaves title unchanged.
    if (state == null) {
      return;
    }
    target.title = H.z(state, "title");
    super.b(target, state);
  }

  // Saves the state
  @Override public void a(T target, Bundle state) {
    // The superclass writes its state before title is added.
    super.a(target, state);
    H.a(state, "title", target.title);
  }
}
