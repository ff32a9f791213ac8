/*
 * Saves and restores UserSettingActivity's newsEnabled and voiceEnabled strings under the Bundle
 * keys "is_news" and "is_voice". a forwards to saveState and b to restoreState. Saving calls
 * super.a before writing its keys, and restoring reads its keys before calling super.b.
 */
package com.health.zyyy.patient.user.activity.user;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class UserSettingActivity$$Icepick<T extends UserSettingActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.user.activity.user.UserSettingActivity$$Icepick.", bundlers);

  @Override public void a(java.lang.Object target, Bundle state) {
    saveState((T) target, state);
  }

  @Override public void b(java.lang.Object target, Bundle state) {
    restoreState((T) target, state);
  }

  public void restoreState(T target, Bundle state) {
    // With a null Bundle neither field is assigned and super.b is not called.
    if (state == null) {
      return;
    }
    target.newsEnabled = helper.z(state, "is_news");
    target.voiceEnabled = helper.z(state, "is_voice");
    super.b(target, state);
  }

  public void saveState(T target, Bundle state) {
    super.a(target, state);
    helper.a(state, "is_news", target.newsEnabled);
    helper.a(state, "is_voice", target.voiceEnabled);
  }
}
