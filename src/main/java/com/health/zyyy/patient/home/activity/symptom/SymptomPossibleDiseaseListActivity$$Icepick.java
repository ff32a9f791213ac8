/*
 * Stores symptomIds and questionOptionIds in a Bundle under "symptom_id_list" and
 * "question_option_id_list", and reads them back. These are the same names the activity reads from
 * its intent. restore returns early on a null Bundle, so both fields keep their current values.
 */
package com.health.zyyy.patient.home.activity.symptom;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

public class SymptomPossibleDiseaseListActivity$$Icepick<T extends SymptomPossibleDiseaseListActivity> extends Injector.Object<T> {
  private static final java.util.Map<java.lang.String, Bundler<?>> bundlers = new java.util.HashMap<java.lang.String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.symptom.SymptomPossibleDiseaseListActivity$$Icepick.", bundlers);

  @Override
  public void restore(T target, Bundle state) {
    if (state == null) return;
    target.symptomIds = helper.getString(state, "symptom_id_list");
    target.questionOptionIds = helper.getString(state, "question_option_id_list");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putString(state, "symptom_id_list", target.symptomIds);
    helper.putString(state, "question_option_id_list", target.questionOptionIds);
  }
}
