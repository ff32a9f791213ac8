/*
 * Copies the activity's rateType field into a Bundle under the key "type" on save and reads it
 * back on restore. Both directions also call the parent injector's matching method.
 */
package com.health.zyyy.patient.record.activity.medicalReminder;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MedicalReminderEditActivity$$Icepick<T extends MedicalReminderEditActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper HELPER = new Injector.Helper("com.health.zyyy.patient.record.activity.medicalReminder.MedicalReminderEditActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so rateType keeps its current value.
    if (state == null) return;
    target.rateType = HELPER.getString(state, "type");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putString(state, "type", target.rateType);
  }
}
