/*
 * Saves completeFlag into a state Bundle under the key "complete" and reads it back on restore,
 * with the parent injector handling inherited state. A null Bundle on restore leaves the field as
 * it is.
 */
package com.health.zyyy.patient.user.activity.user;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class UserSettingInfoActivity$$Icepick<T extends UserSettingInfoActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.user.activity.user.UserSettingInfoActivity$$Icepick.", bundlers);

  @Override public void restore(T target, Bundle state) {
    if (state != null) {
      target.completeFlag = helper.getString(state, "complete");
      super.restore(target, state);
    }
  }

  @Override public void save(T target, Bundle state) {
    // The parent saves first, so inherited fields are written before this class's own field.
    super.save(target, state);
    helper.putString(state, "complete", target.completeFlag);
  }
}
