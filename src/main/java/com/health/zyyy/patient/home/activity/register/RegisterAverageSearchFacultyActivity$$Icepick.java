/*
 * Saves and restores RegisterAverageSearchFacultyActivity's keyword field in a state Bundle under
 * the key "keyword". It goes through a helper built with this class's key prefix and an empty
 * bundler map.
 */
package com.health.zyyy.patient.home.activity.register;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RegisterAverageSearchFacultyActivity$$Icepick<T extends RegisterAverageSearchFacultyActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper HELPER = new Injector.Helper("com.health.zyyy.patient.home.activity.register.RegisterAverageSearchFacultyActivity$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so keyword keeps its current value.
    if (state == null) return;
    target.keyword = HELPER.getString(state, "keyword");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    // save calls the parent first and restore calls it last, so the superclass's state is handled
    // around this class's own field.
    super.save(target, state);
    HELPER.putString(state, "keyword", target.keyword);
  }
}
