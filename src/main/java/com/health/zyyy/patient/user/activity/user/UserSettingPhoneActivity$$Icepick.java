/*
 * Saves isRunning under "isRun" in the state Bundle and reads it back on restore, with the parent
 * injector handling inherited state. A null Bundle on restore leaves the field at its current
 * value.
 */
package com.health.zyyy.patient.user.activity.user;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class UserSettingPhoneActivity$$Icepick<T extends UserSettingPhoneActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.user.activity.user.UserSettingPhoneActivity$$Icepick.", bundlers);

  @Override public void restore(T target, Bundle state) {
    if (state != null) {
      // The key is "isRun", not the field name, and must match the key save writes.
      target.isRunning = helper.getBoolean(state, "isRun");
      super.restore(target, state);
    }
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putBoolean(state, "isRun", target.isRunning);
  }
}
