/*
 * Saves and restores the activity's selectedPosition under the key item_position, so the row
 * picked for the edit dialog survives recreation; save calls the parent first, while restore sets
 * the field first.
 */
package com.health.zyyy.patient.record.activity.medicalHistory;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MedicalHistoryMainActivity$$Icepick<T extends MedicalHistoryMainActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();

  private static final Injector.Helper helper
      = new Injector.Helper("com.health.zyyy.patient.record.activity.medicalHistory.MedicalHistoryMainActivity$$Icepick.", bundlers);

  @Override
  public void restore(T target, Bundle state) {
    // A null Bundle means a fresh start, so nothing is read and the parent restore is skipped too.
    if (state == null) return;
    target.selectedPosition = helper.getInt(state, "item_position");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putInt(state, "item_position", target.selectedPosition);
  }
}
