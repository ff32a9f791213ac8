/*
 * Saves and restores CheckMainActivity's selectedPosition in a Bundle under the key
 * "item_position". b does nothing for a null bundle; otherwise it reads the field before
 * delegating to super. a delegates first and then writes the field with putInt, so the key must
 * stay the same in both.
 */
package com.health.zyyy.patient.record.activity.check;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CheckMainActivity$$Icepick<T extends com.health.zyyy.patient.record.activity.check.CheckMainActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.record.activity.check.CheckMainActivity$$Icepick.", bundlers);

  // restores the saved state
  @Override public void b(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.selectedPosition = helper.k(state, "item_position");
    super.b(target, state);
  }

  // saves the state
  @Override public void a(T target, Bundle state) {
    super.a(target, state);
    helper.putInt(state, "item_position", target.selectedPosition);
  }

}
