/*
 * Saves FollowUpCompleteInfoActivity.flag into a Bundle under "flag" and reads it back when the
 * activity is recreated; a delegates to saveFields and b to restoreFields. A null Bundle skips
 * restoring entirely, so flag keeps its current value, such as the default 0 or a value set from
 * the intent extra.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class FollowUpCompleteInfoActivity$$Icepick<T extends FollowUpCompleteInfoActivity> extends Injector.Object {
  private static final Map<String, Bundler< ? >> bundlers = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.service.activity.followUp.FollowUpCompleteInfoActivity$$Icepick.", bundlers);

  @Override
  public void a(java.lang.Object target, Bundle state) {
    saveFields((T) target, state);
  }

  @Override
  public void b(java.lang.Object target, Bundle state) {
    restoreFields((T) target, state);
  }

   public void restoreFields(T target, Bundle state) {
    if (state != null) {
      target.flag = helper.k(state, "flag");
      super.b(target, state);
    }
  }

   public void saveFields(T target, Bundle state) {
    super.a(target, state);
    helper.a(state, "flag", target.flag);
  }
}
