/*
 * Saves and restores the activity's facultyId in a Bundle under the key "facultyId", and chains to
 * the superclass injector so any inherited state moves with it.
 */
package com.health.zyyy.patient.home.activity.register;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
@SuppressWarnings("unchecked")
public class RegisterAverageFacultyInfoActivity$$Icepick<T extends RegisterAverageFacultyInfoActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper HELPER
      = new Injector.Helper("com.health.zyyy.patient.home.activity.register.RegisterAverageFacultyInfoActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so facultyId keeps its current value and the
    // superclass restore is skipped as well.
    if (state == null) {
      return;
    }
    target.facultyId = HELPER.getLong(state, "facultyId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putLong(state, "facultyId", target.facultyId);
  }
}
