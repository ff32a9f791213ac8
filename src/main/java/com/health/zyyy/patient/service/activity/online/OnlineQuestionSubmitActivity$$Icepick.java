/*
 * Saves and restores OnlineQuestionSubmitActivity's doctorId in a Bundle under the key doctor_id,
 * with a routing to saveState and b routing to restoreState.
 */
package com.health.zyyy.patient.service.activity.online;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class OnlineQuestionSubmitActivity$$Icepick<T extends OnlineQuestionSubmitActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.service.activity.online.OnlineQuestionSubmitActivity$$Icepick.", BUNDLERS);

  @Override public void a(java.lang.Object target, Bundle state) {
    saveState((T) target, state);
  }

  @Override public void b(java.lang.Object target, Bundle state) {
    restoreState((T) target, state);
  }

  public void restoreState(T target, Bundle state) {
    // A null bundle returns at once and leaves doctorId and the superclass state as they are.
    if (state == null) return;
    target.doctorId = H.n(state, "doctor_id");
    super.b(target, state);
  }

  public void saveState(T target, Bundle state) {
    // Superclass state is written before doctor_id, while restoreState reads doctor_id before it
    // hands on to the superclass.
    super.a(target, state);
    H.a(state, "doctor_id", target.doctorId);
  }
}
