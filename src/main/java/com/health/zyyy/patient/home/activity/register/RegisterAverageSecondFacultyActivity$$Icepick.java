/*
 * Saves and restores RegisterAverageSecondFacultyActivity's facultyId as a long under the bundle
 * key "id", the same key the intent extra uses. It goes through a helper with this class's prefix
 * and an empty bundler map.
 */
package com.health.zyyy.patient.home.activity.register;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RegisterAverageSecondFacultyActivity$$Icepick<T extends RegisterAverageSecondFacultyActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper HELPER = new Injector.Helper("com.health.zyyy.patient.home.activity.register.RegisterAverageSecondFacultyActivity$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // Without a saved bundle, facultyId keeps the value it had before restore.
    if (state == null) return;
    target.facultyId = HELPER.getLong(state, "id");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putLong(state, "id", target.facultyId);
  }
}
