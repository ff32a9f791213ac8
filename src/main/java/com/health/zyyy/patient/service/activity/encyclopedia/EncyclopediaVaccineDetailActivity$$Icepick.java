/*
 * Persists EncyclopediaVaccineDetailActivity's vaccineName and vaccineId in a Bundle under "name"
 * and "id" through Icepick's Injector hooks, so the detail request can be rebuilt after the
 * activity is recreated. save and restore cast the untyped target and delegate to saveFields and
 * restoreFields.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EncyclopediaVaccineDetailActivity$$Icepick<T extends EncyclopediaVaccineDetailActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper HELPER = new Injector.Helper("com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaVaccineDetailActivity$$Icepick.", BUNDLERS);

  @Override
  @SuppressWarnings("unchecked")
  public void save(java.lang.Object target, Bundle state) {
    saveFields((T) (EncyclopediaVaccineDetailActivity) target, state);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void restore(java.lang.Object target, Bundle state) {
    restoreFields((T) (EncyclopediaVaccineDetailActivity) target, state);
  }

  @SuppressWarnings("unchecked")
  public void restoreFields(T target, Bundle state) {
    // A null Bundle means there is no saved state, so the fields keep their extra-injected values
    // and the superclass restore is skipped.
    if (state == null) {
      return;
    }
    target.vaccineName = HELPER.getString(state, "name");
    target.vaccineId = HELPER.getLong(state, "id");
    super.restore(target, state);
  }

  @SuppressWarnings("unchecked")
  public void saveFields(T target, Bundle state) {
    // Saving calls super before writing its own keys. This mirrors restoreFields, which reads its
    // own keys before calling super.
    super.save(target, state);
    HELPER.putString(state, "name", target.vaccineName);
    HELPER.putLong(state, "id", target.vaccineId);
  }
}
