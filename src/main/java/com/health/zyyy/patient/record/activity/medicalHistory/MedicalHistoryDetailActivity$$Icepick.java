/*
 * Saves and restores the four string fields of a MedicalHistoryDetailActivity in a Bundle, each
 * under a key equal to its field name. The entry points a and b forward to saveFields and
 * restoreFields.
 */
package com.health.zyyy.patient.record.activity.medicalHistory;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MedicalHistoryDetailActivity$$Icepick<T extends MedicalHistoryDetailActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  /**
   * The helper is built from a prefix ending in this class name and the bundlers map; both are
   * static, so every instance shares them.
   */
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.record.activity.medicalHistory.MedicalHistoryDetailActivity$$Icepick.", bundlers);

  @Override public void a(java.lang.Object target, Bundle state) {
    saveFields((T) target, state);
  }

  @Override public void b(java.lang.Object target, Bundle state) {
    restoreFields((T) target, state);
  }

  /**
   * A null bundle leaves the fields untouched and also skips the superclass step, which only runs
   * when there is state to read.
   */
  public void restoreFields(T target, Bundle state) {
    //noinspection ConstantConditions,StatementWithEmptyBody,UnnecessaryLocalVariable
    if (state != null) {
      target.time = helper.z(state, "time");
      target.type = helper.z(state, "type");
      target.detail = helper.z(state, "detail");
      target.name = helper.z(state, "name");
      super.b(target, state);
    }
  }

  public void saveFields(T target, Bundle state) {
    // The superclass save runs first, and then each field is written under its own name. These
    // keys must match the ones read in restoreFields.
    super.a(target, state);
      //noinspection ConstantConditions,StatementWithEmptyBody,UnnecessaryLocalVariable
    helper.a(state, "time", target.time);
    helper.a(state, "type", target.type);
    helper.a(state, "detail", target.detail);
    helper.a(state, "name", target.name);
  }
}
