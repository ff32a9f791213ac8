/*
 * Writes UserLoginActivity's from field into a Bundle under the key "from" and reads it back. The
 * overridden a and b entry points forward to saveState and restoreState, which call the superclass
 * before and after their own key respectively.
 */
package com.health.zyyy.patient.user.activity.user;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class UserLoginActivity$$Icepick<T extends UserLoginActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper =
    new Injector.Helper("com.health.zyyy.patient.user.activity.user.UserLoginActivity$$Icepick.", bundlers);

  @Override public void a(java.lang.Object target, Bundle state) {
    saveState((T) target, state);
  }

  @Override public void b(java.lang.Object target, Bundle state) {
    restoreState((T) target, state);
  }

  public void restoreState(T target, Bundle state) {
    // A null Bundle returns without changing from or calling the superclass. UserLoginActivity
    // only restores when a saved state exists and reads from from the intent otherwise.
    if (state == null) {
      return;
    }
    target.from = helper.k(state, "from");
    super.b(target, state);
  }

  public void saveState(T target, Bundle state) {
    super.a(target, state);
    helper.a(state, "from", target.from);
  }

}
