/*
 * Moves the search activity's keyword between the activity and a Bundle through a static helper
 * keyed by this class's name prefix. The public overrides take an untyped target, cast it, and
 * hand off to the typed overloads: a(Object) leads to b(T), which passes keyword to the helper,
 * and b(Object) leads to a(T), which reads keyword from the bundle.
 */
package com.health.zyyy.patient.home.activity.expert;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
public class ExpertSearchDoctorActivity$$Icepick<T extends com.health.zyyy.patient.home.activity.expert.ExpertSearchDoctorActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper
      = new Injector.Helper("com.health.zyyy.patient.home.activity.expert.ExpertSearchDoctorActivity$$Icepick.", bundlers);

  @Override public void a(Object target, Bundle state) {
    // Because t has type T, overload resolution picks b(T, Bundle), so the call does not recurse
    // into this method.
    T t = (T)target;
    b(t, state);
  }

  @Override public void b(Object target, Bundle state) {
    T t = (T)target;
    a(t, state);
  }

  public void a(T target, Bundle state) {
    // A null bundle leaves keyword untouched and skips the superclass step as well.
    if (state == null) {
      return;
    }
    target.keyword = helper.z(state, "keyword");
    super.b(target, state);
  }

  public void b(T target, Bundle state) {
    // The superclass step runs before this class's field is passed on, the reverse of a(T), which
    // assigns keyword first and calls the superclass last.
    super.a(target, state);
    helper.a(state, "keyword", target.keyword);
  }
}
