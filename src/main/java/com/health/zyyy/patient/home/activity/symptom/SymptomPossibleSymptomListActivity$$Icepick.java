/*
 * Stores classId under "class_id" and className under "class_name" in a Bundle and reads them
 * back. These are the same names the activity reads from its intent. restore returns early on a
 * null Bundle, leaving both fields unchanged.
 */
package com.health.zyyy.patient.home.activity.symptom;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

public class SymptomPossibleSymptomListActivity$$Icepick<T extends SymptomPossibleSymptomListActivity> extends Injector.Object<T> {
  private static final java.util.Map<java.lang.String, Bundler<?>> bundlers = new java.util.HashMap<java.lang.String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.symptom.SymptomPossibleSymptomListActivity$$Icepick.", bundlers);

  @Override
  public void restore(T target, Bundle state) {
    if (state == null) return;
    target.classId = helper.getLong(state, "class_id");
    target.className = helper.getString(state, "class_name");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putLong(state, "class_id", target.classId);
    helper.putString(state, "class_name", target.className);
  }
}
