/*
 * Saves the activity's title, url and finishUrl into a Bundle under the keys name, url and
 * finish_url, and reads them back on restore. The superclass runs first when saving and last when
 * restoring, and the keys match the Intent extras the activity reads on first start.
 */
package com.health.zyyy.patient.home.activity.home;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class HomeWebClientActionActivity$$Icepick<T extends HomeWebClientActionActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.home.HomeWebClientActionActivity$$Icepick.", bundlers);

  /**
   * A null Bundle skips everything, so the three fields and the superclass state keep their
   * current values.
   */
  @Override public void restore(T target, Bundle state) {
    if (state != null) {
      target.title = helper.getString(state, "name");
      target.url = helper.getString(state, "url");
      target.finishUrl = helper.getString(state, "finish_url");
      super.restore((T) target, state);
    }
  }

  @Override public void save(T target, Bundle state) {
    super.save((T) target, state);
    helper.putString(state, "name", target.title);
    helper.putString(state, "url", target.url);
    helper.putString(state, "finish_url", target.finishUrl);
  }
}
