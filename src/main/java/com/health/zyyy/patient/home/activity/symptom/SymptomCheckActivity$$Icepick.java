/*
 * Copies the activity's type field into a Bundle under the key "type" through the shared helper,
 * and reads it back. save writes after the parent's save; restore reads before the parent's
 * restore and returns at once on a null Bundle, leaving type unchanged.
 */
package com.health.zyyy.patient.home.activity.symptom;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

public class SymptomCheckActivity$$Icepick<T extends SymptomCheckActivity> extends Injector.Object<T> {
  private static final java.util.Map<java.lang.String, Bundler<?>> bundlers = new java.util.HashMap<java.lang.String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.symptom.SymptomCheckActivity$$Icepick.", bundlers);

  @Override
  public void restore(T target, Bundle state) {
    if (state == null) return;
    target.type = helper.getInt(state, "type");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putInt(state, "type", target.type);
  }
}
