/*
 * Writes UserRegisterForgetActivity's phone field into a Bundle under the key phone and reads it
 * back, where the overridden a calls saveState, b calls restoreState, and each chains to the
 * superclass.
 */
package com.health.zyyy.patient.user.activity.user;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class UserRegisterForgetActivity$$Icepick<T extends UserRegisterForgetActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.user.activity.user.UserRegisterForgetActivity$$Icepick.", bundlers);

  @SuppressWarnings("unchecked")
  @Override
  public void a(java.lang.Object target, Bundle state) {
    saveState((T) target, state);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void b(java.lang.Object target, Bundle state) {
    restoreState((T) target, state);
  }

  @SuppressWarnings("unchecked")
  public void restoreState(T target, Bundle state) {
    // A null Bundle leaves phone untouched.
    if (state == null) {
      return;
    }
    target.phone = helper.z(state, "phone");
    // The superclass restore comes after phone here, the reverse of the order in saveState.
    super.b(target, state);
  }

  @SuppressWarnings("unchecked")
  public void saveState(T target, Bundle state) {
    super.a(target, state);
    // This key must match the one restoreState reads.
    helper.a(state, "phone", target.phone);
  }
}
