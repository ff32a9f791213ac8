/*
 * Saves and restores PatientManageActivity's int type field through a Bundle. The overrides a and
 * b simply forward to saveFields and restoreFields. One static helper, built from this class's
 * qualified name and an empty bundler map, serves every instance.
 */
package com.health.zyyy.patient.home.activity.register;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PatientManageActivity$$Icepick<T extends PatientManageActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.register.PatientManageActivity$$Icepick.", bundlers);

  // Saves the @State fields
  @Override public void a(java.lang.Object target, Bundle state) {
    saveFields((T) (PatientManageActivity) target, state);
  }

  // Restores the @State fields
  @Override public void b(java.lang.Object target, Bundle state) {
    restoreFields((T) (PatientManageActivity) target, state);
  }

  public void restoreFields(T target, Bundle state) {
    // A null Bundle leaves type unchanged and skips the parent's b.
    if (state != null) {
      target.type = helper.k(state, "type");
      super.b(target, state);
    }
  }

  public void saveFields(T target, Bundle state) {
    // The parent's fields are written first and type last, while restoreFields assigns type before
    // delegating to the parent.
    super.a(target, state);
    helper.a(state, "type", target.type);
  }
}
