/*
 * Saves and restores the list activity's classId and className under the keys "class_id" and
 * "class_name". The overrides cast the target and forward to saveState and restoreState, and
 * restore returns at once on a null bundle. The same key names are used for the launching intent's
 * extras, but those live in a different bundle.
 */
package com.health.zyyy.patient.home.activity.symptom;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SymptomQuestionListActivity$$Icepick<T extends com.health.zyyy.patient.home.activity.symptom.SymptomQuestionListActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.symptom.SymptomQuestionListActivity$$Icepick.", bundlers);

  // Injector entry points: a saves, b restores.
  @SuppressWarnings("unchecked") @Override public void a(java.lang.Object target, Bundle state) {
    saveState((T) target, state);
  }

  @SuppressWarnings("unchecked") @Override public void b(java.lang.Object target, Bundle state) {
    restoreState((T) target, state);
  }

  @SuppressWarnings("unchecked") public void restoreState(T target, Bundle state) {
    if (state == null) return;
    target.classId = helper.n(state, "class_id");
    target.className = helper.z(state, "class_name");
    super.b(target, state);
  }

  @SuppressWarnings("unchecked") public void saveState(T target, Bundle state) {
    // Superclass state is written before this class's fields, the reverse of restoreState, which
    // reads its fields before calling super.b.
    super.a(target, state);
    helper.a(state, "class_id", target.classId);
    helper.a(state, "class_name", target.className);
  }
}
