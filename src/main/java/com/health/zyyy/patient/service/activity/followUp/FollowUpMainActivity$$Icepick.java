/*
 * Saves FollowUpMainActivity's isChecked flag into a Bundle under "isChecked" and restores it, so
 * a verified patient is not checked again after the activity is recreated. restore returns early
 * on a null bundle, as on a first launch, and both directions chain to the superclass injector.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class FollowUpMainActivity$$Icepick<T extends com.health.zyyy.patient.service.activity.followUp.FollowUpMainActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.service.activity.followUp.FollowUpMainActivity$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.isChecked = H.getBoolean(state, "isChecked");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "isChecked", target.isChecked);
  }
}
