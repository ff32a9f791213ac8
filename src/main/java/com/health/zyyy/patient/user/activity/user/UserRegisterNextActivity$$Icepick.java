/*
 * Saves and restores the register screen's phoneNumber and authCode in a Bundle under the keys
 * "phone" and "code". a forwards to saveState and b to restoreState. Saving calls super.a before
 * writing its own keys, while restoring reads its keys first and calls super.b afterwards.
 */
package com.health.zyyy.patient.user.activity.user;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class UserRegisterNextActivity$$Icepick<T extends UserRegisterNextActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.user.activity.user.UserRegisterNextActivity$$Icepick.", bundlers);

  @Override public void a(java.lang.Object target, Bundle state) {
    saveState((T) target, state);
  }

  @Override public void b(java.lang.Object target, Bundle state) {
    restoreState((T) target, state);
  }

  public void restoreState(T target, Bundle state) {
    // With a null Bundle neither field is touched and super.b is skipped as well.
    if (state == null) {
      return;
    }
    target.phoneNumber = helper.z(state, "phone");
    target.authCode = helper.z(state, "code");
    super.b(target, state);
  }

  public void saveState(T target, Bundle state) {
    super.a(target, state);
    helper.a(state, "phone", target.phoneNumber);
    helper.a(state, "code", target.authCode);
  }
}
