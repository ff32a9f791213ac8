/*
 * Saves and restores the activity's type field in a Bundle so the selected type code survives
 * recreation. save runs the superclass first and then stores type under the key "type". restore
 * assigns type from the helper under the same key, but only when a Bundle is present.
 */
package com.health.zyyy.patient.record.activity.medicalReminder;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/**
 * A class that injects new states into {@link MedicalReminderAddActivity}'s onSaveInstanceState
 * and onRestoreInstanceState methods.
 */
public class MedicalReminderAddActivity$$Icepick<T extends MedicalReminderAddActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper(
      "com.health.zyyy.patient.record.activity.medicalReminder.MedicalReminderAddActivity$$Icepick.",
      bundlers);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so the target keeps its current type and the
    // superclass restore is skipped as well.
    if (state != null) {
      target.type = helper.z(state, "type");
      super.restore(target, state);
    }
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.a(state, "type", target.type);
  }
}
