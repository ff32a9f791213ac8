/*
 * Saves Tools_Result.info into a Bundle under the key "info" and reads it back. a forwards to
 * saveFields and b to restoreFields, each casting the untyped target to T. Restoring does nothing
 * when the Bundle is null, so a first launch keeps whatever info already holds.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.tools;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class Tools_Result$$Icepick<T extends Tools_Result> extends Injector.Object {
  private static final Map<String, Bundler< ? >> bundlers = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.service.activity.encyclopedia.tools.Tools_Result$$Icepick.", bundlers);

  @Override
  public void a(java.lang.Object target, Bundle state) {
    saveFields((T) target, state);
  }

  @Override
  public void b(java.lang.Object target, Bundle state) {
    restoreFields((T) target, state);
  }

   public void restoreFields(T target, Bundle state) {
    if (state != null) {
      target.info = helper.z(state, "info");
      super.b(target, state);
    }
  }

   public void saveFields(T target, Bundle state) {
    super.a(target, state);
    helper.a(state, "info", target.info);
  }
}
