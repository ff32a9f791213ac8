/*
 * Copies the activity's averageRegisterInfo field into a Bundle under the key
 * "averageRegisterInfo" and back again; the callbacks a and b cast the untyped target to T and
 * forward to saveInstanceState and restoreInstanceState.
 */
package com.health.zyyy.patient.home.activity.register;

import android.os.Bundle;

import com.health.zyyy.patient.home.activity.register.model.AverageRegisterInfo;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RegisterAverageDetailActivity$$Icepick<T extends RegisterAverageDetailActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();

private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.register.RegisterAverageDetailActivity$$Icepick.", bundlers);

// Library callback for saving state
@Override
public void a(java.lang.Object target, Bundle state) {
  saveInstanceState((T) target, state);
}

// Library callback for restoring state
@Override
public void b(java.lang.Object target, Bundle state) {
  restoreInstanceState((T) target, state);
}

public void restoreInstanceState (T target, Bundle state) {
  // A null Bundle returns at once, so the field keeps its current value and the superclass restore
  // step is skipped.
  if (state == null) {
    return;
  }
  target.averageRegisterInfo = (AverageRegisterInfo) helper.E(state, "averageRegisterInfo");
  super.b(target, state);
}

public void saveInstanceState (T target, Bundle state) {
  // Saving runs the superclass step first and then adds this class's key, while restoring sets the
  // field first and then runs the superclass step.
  super.a(target, state);
  helper.a(state, "averageRegisterInfo", target.averageRegisterInfo);
}

}
