/*
 * Copies the activity's position field into a Bundle under the key "item_position" on save and
 * reads it back on restore, so the long-pressed row index survives the activity being recreated.
 */
package com.health.zyyy.patient.record.activity.unwell;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class UnwellMainActivity$$Icepick<T extends UnwellMainActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper HELPER = new Injector.Helper("com.health.zyyy.patient.record.activity.unwell.UnwellMainActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With a null bundle nothing is restored, not even by the superclass, so position keeps its
    // default of 0.
    if (state != null) {
      target.position = HELPER.getInt(state, "item_position");
      super.restore(target, state);
    }
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putInt(state, "item_position", target.position);
  }
}
