/*
 * Writes the type, userName and isRunning fields of UserForgetPasswordActivity into a Bundle under
 * the keys "type", "user_name" and "isRun", and reads them back. The overridden a and b entry
 * points only cast the target and forward to saveState and restoreState.
 */
package com.health.zyyy.patient.user.activity.user;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class UserForgetPasswordActivity$$Icepick<T extends UserForgetPasswordActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper =
    new Injector.Helper("com.health.zyyy.patient.user.activity.user.UserForgetPasswordActivity$$Icepick.", bundlers);

  @Override public void a(java.lang.Object target, Bundle state) {
    saveState((T) target, state);
  }

  @Override public void b(java.lang.Object target, Bundle state) {
    restoreState((T) target, state);
  }

  public void restoreState(T target, Bundle state) {
    // A null Bundle returns at once, so the fields keep their current values and the superclass
    // restore is skipped as well.
    if (state == null) {
      return;
    }
    target.type = helper.k(state, "type");
    target.userName = helper.z(state, "user_name");
    target.isRunning = helper.b(state, "isRun");
    super.b(target, state);
  }

  public void saveState(T target, Bundle state) {
    // The superclass state is written before this class's keys, while restoreState reads this
    // class's keys first and calls the superclass afterwards.
    super.a(target, state);
    helper.a(state, "type", target.type);
    helper.a(state, "user_name", target.userName);
    helper.a(state, "isRun", target.isRunning);
  }

}
