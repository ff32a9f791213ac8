/*
 * Saves and restores the fragment's question and questionCount fields in a state Bundle. The two
 * overrides cast the target and forward to saveState and restoreState, which use the keys
 * "listItemQuestion" and "count". These keys are separate from the "questions" and "count"
 * argument keys that newInstance writes into a different bundle.
 */
package com.health.zyyy.patient.home.activity.symptom;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SymptomQuestionFragment$$Icepick<T extends com.health.zyyy.patient.home.activity.symptom.SymptomQuestionFragment> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.symptom.SymptomQuestionFragment$$Icepick.", bundlers);

  // Injector entry points: a saves, b restores.
  @SuppressWarnings("unchecked") @Override public void a(java.lang.Object target, Bundle state) {
    saveState((T) target, state);
  }

  @SuppressWarnings("unchecked") @Override public void b(java.lang.Object target, Bundle state) {
    restoreState((T) target, state);
  }

  @SuppressWarnings("unchecked") public void restoreState(T target, Bundle state) {
    // A null bundle returns before any field is touched and before super.b is called.
    if (state == null) return;
    target.question = (com.health.zyyy.patient.home.activity.symptom.model.ListItemQuestion) helper.E(state, "listItemQuestion");
    target.questionCount = helper.k(state, "count");
    super.b(target, state);
  }

  @SuppressWarnings("unchecked") public void saveState(T target, Bundle state) {
    // Superclass state is written first, then this class's two fields.
    super.a(target, state);
    helper.a(state, "listItemQuestion", target.question);
    helper.a(state, "count", target.questionCount);
  }
}
