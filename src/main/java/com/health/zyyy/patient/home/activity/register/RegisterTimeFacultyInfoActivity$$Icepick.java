/*
 * Saves the activity's facultyId into a Bundle under the key "facultyId" and restores it later,
 * with a and b delegating to saveFields and restoreFields.
 */
package com.health.zyyy.patient.home.activity.register;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RegisterTimeFacultyInfoActivity$$Icepick<T extends RegisterTimeFacultyInfoActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.register.RegisterTimeFacultyInfoActivity$$Icepick.", bundlers);
  @Override public void a(T target, Bundle state) {
    saveFields(target, state);
  }

  @Override public void b(T target, Bundle state) {
    restoreFields(target, state);
  }

  public void restoreFields(T target, Bundle state) {
    // A null Bundle leaves facultyId untouched and skips the superclass restore as well.
    if (state != null) {
      target.facultyId = helper.n(state, "facultyId");
      super.b(target, state);
    }
  }

  public void saveFields(T target, Bundle state) {
    // super.a runs before facultyId is written, mirroring restoreFields, which calls super.b only
    // after reading facultyId.
    super.a(target, state);
    helper.a(state, "facultyId", target.facultyId);
  }
}
