/*
 * Saves and restores the activity's starId in an instance-state bundle under the key "star_id".
 * The a and b overrides cast the target to T and forward to saveState and restoreState. Saving
 * calls the parent injector before writing the field. Restoring reads the field before delegating,
 * and a null bundle returns early and leaves starId unchanged.
 */
package com.health.zyyy.patient.home.activity.call;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CallMainOfAllActivity$$Icepick<T extends com.health.zyyy.patient.home.activity.call.CallMainOfAllActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.call.CallMainOfAllActivity$$Icepick.", bundlers);

  // 保存状态
  @java.lang.Override public void a(java.lang.Object target, Bundle state) {
    saveState((T) target, state);
  }

  // 恢复状态
  @java.lang.Override public void b(java.lang.Object target, Bundle state) {
    restoreState((T) target, state);
  }

  public void restoreState(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.starId = helper.n(state, "star_id");
    super.b(target, state);
  }

  public void saveState(T target, Bundle state) {
    super.a(target, state);
    helper.putLong(state, "star_id", target.starId);
  }
}
