/*
 * Writes UserRegisterActivity's userName and running fields into a Bundle under the keys user_name
 * and isRun and reads them back later, where the overridden a hands off to saveState, b hands off
 * to restoreState, and each chains to the superclass.
 */
package com.health.zyyy.patient.user.activity.user;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class UserRegisterActivity$$Icepick<T extends UserRegisterActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.user.activity.user.UserRegisterActivity$$Icepick.", bundlers);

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
    // A null Bundle means nothing was saved, so userName and running keep whatever values they
    // already hold.
    if (state == null) {
      return;
    }
    target.userName = helper.z(state, "user_name");
    target.running = helper.b(state, "isRun");
    // The superclass restore runs after this class's fields, the reverse of saveState, which calls
    // the superclass first.
    super.b(target, state);
  }

  @SuppressWarnings("unchecked")
  public void saveState(T target, Bundle state) {
    super.a(target, state);
    // These keys must match the ones restoreState reads, or a value saved here will not come back.
    helper.a(state, "user_name", target.userName);
    helper.a(state, "isRun", target.running);
  }
}
