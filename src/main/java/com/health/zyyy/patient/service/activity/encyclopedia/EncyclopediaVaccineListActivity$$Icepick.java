/*
 * Saves and restores the vaccine-list activity's year, month and day as ints in a Bundle. The keys
 * are built from the class-name prefix given to the helper.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EncyclopediaVaccineListActivity$$Icepick<T extends EncyclopediaVaccineListActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaVaccineListActivity$$Icepick.", bundlers);

  @Override
  public void restore(T target, Bundle state) {
    // With a null bundle nothing is touched, so the three fields keep whatever values they already
    // had.
    if (state != null) {
      target.year = helper.getInt(state, "year");
      target.month = helper.getInt(state, "month");
      target.day = helper.getInt(state, "day");
      super.restore(target, state);
    }
  }

  @Override
  public void save(T target, Bundle state) {
    // The superclass writes its state before these three keys are added.
    super.save(target, state);
    helper.putInt(state, "year", target.year);
    helper.putInt(state, "month", target.month);
    helper.putInt(state, "day", target.day);
  }
}
