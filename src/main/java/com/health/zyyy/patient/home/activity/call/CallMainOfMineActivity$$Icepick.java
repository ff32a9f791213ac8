/*
 * Saves and restores the activity's starId field through an Android Bundle using Icepick's helper,
 * under the key star_id, so the starred faculty id survives recreation of the activity.
 */
package com.health.zyyy.patient.home.activity.call;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CallMainOfMineActivity$$Icepick<T extends com.health.zyyy.patient.home.activity.call.CallMainOfMineActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.call.CallMainOfMineActivity$$Icepick.", bundlers);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so starId keeps its current value and the
    // superclass restore is skipped.
    if (state == null) {
      return;
    }
    target.starId = helper.getLong(state, "star_id");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putLong(state, "star_id", target.starId);
  }
}
