/*
 * Saves and restores MedicalHistoryAddActivity's recordType under the key "type" in a Bundle,
 * passing on to the parent injector in both directions.
 */
package com.health.zyyy.patient.record.activity.medicalHistory;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
public class MedicalHistoryAddActivity$$Icepick<T extends MedicalHistoryAddActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.record.activity.medicalHistory.MedicalHistoryAddActivity$$Icepick.", BUNDLERS);

  // restores the saved state
  @Override public void b(T target, Bundle state) {
    // A null Bundle leaves recordType untouched, and super.b is skipped as well.
    if (state == null) {
      return;
    }
    target.recordType = H.z(state, "type");
    super.b(target, state);
  }

  // saves the state
  @Override public void a(T target, Bundle state) {
    // The parent's state is written first, and recordType is added after it.
    super.a(target, state);
    H.a(state, "type", target.recordType);
  }

}
