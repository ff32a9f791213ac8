/*
 * Stores categoryId as a long under the key "id" and restores it from there. This is the same name
 * newInstance uses for its argument. restore returns early on a null Bundle, leaving categoryId
 * unchanged.
 */
package com.health.zyyy.patient.home.activity.symptom;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

public class SymptomPossibleSymptomFragment$$Icepick<T extends SymptomPossibleSymptomFragment> extends Injector.Object<T> {
  private static final java.util.Map<java.lang.String, Bundler<?>> bundlers = new java.util.HashMap<java.lang.String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.symptom.SymptomPossibleSymptomFragment$$Icepick.", bundlers);

  @Override
  public void restore(T target, Bundle state) {
    if (state == null) return;
    target.categoryId = helper.getLong(state, "id");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putLong(state, "id", target.categoryId);
  }
}
