/*
 * Saves and restores the registerInfo field of RegisterTimePayActivity in a Bundle under the key
 * timeRegisterInfo, through Icepick's helper. restore does nothing for a null Bundle; otherwise it
 * sets the field before running the superclass restore, and save runs the superclass first.
 */
package com.health.zyyy.patient.home.activity.register;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
public class RegisterTimePayActivity$$Icepick<T extends RegisterTimePayActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.home.activity.register.RegisterTimePayActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state != null) {
      target.registerInfo = H.getParcelable(state, "timeRegisterInfo");
      super.restore(target, state);
    }
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "timeRegisterInfo", target.registerInfo);
  }
}
