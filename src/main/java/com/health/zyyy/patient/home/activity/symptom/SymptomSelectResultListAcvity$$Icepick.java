/*
 * Saves and restores the result screen's possibleSymptoms list under the key "datas". The
 * overrides cast the target and forward to saveState and restoreState, and a null bundle is
 * ignored on restore. The superclass handles its own part after the field on restore and before it
 * on save.
 */
package com.health.zyyy.patient.home.activity.symptom;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SymptomSelectResultListAcvity$$Icepick<T extends com.health.zyyy.patient.home.activity.symptom.SymptomSelectResultListAcvity> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.symptom.SymptomSelectResultListAcvity$$Icepick.", bundlers);

  // Injector entry points: a saves, b restores.
  @SuppressWarnings("unchecked") @Override public void a(java.lang.Object target, Bundle state) {
    saveState((T) target, state);
  }

  @SuppressWarnings("unchecked") @Override public void b(java.lang.Object target, Bundle state) {
    restoreState((T) target, state);
  }

  @SuppressWarnings("unchecked") public void restoreState(T target, Bundle state) {
    if (state == null) return;
    target.possibleSymptoms = helper.K(state, "datas");
    super.b(target, state);
  }

  @SuppressWarnings("unchecked") public void saveState(T target, Bundle state) {
    super.a(target, state);
    helper.d(state, "datas", target.possibleSymptoms);
  }
}
