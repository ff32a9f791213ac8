/*
 * Writes HomeWebClientActivity's url and title into a Bundle under the keys url and title and
 * reads them back. The superclass is called first on save and last on restore.
 */
package com.health.zyyy.patient.home.activity.home;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class HomeWebClientActivity$$Icepick<T extends HomeWebClientActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.home.HomeWebClientActivity$$Icepick.", bundlers);

  /**
   * A null Bundle restores nothing, so both fields keep whatever values they already hold.
   */
  @Override public void restore(T target, Bundle state) {
    if (state != null) {
      target.url = helper.getString(state, "url");
      target.title = helper.getString(state, "title");
      super.restore((T) target, state);
    }
  }

  @Override public void save(T target, Bundle state) {
    super.save((T) target, state);
    helper.putString(state, "url", target.url);
    helper.putString(state, "title", target.title);
  }
}
