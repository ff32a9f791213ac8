/*
 * Saves and restores the search activity's keyword in a Bundle through Icepick's helper. The key
 * is built from the class-name prefix handed to the helper plus "keyword". On save, the superclass
 * state is written first; on restore, the keyword is read first and the superclass after.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EncyclopediaCheckSearchActivity$$Icepick<T extends com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaCheckSearchActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaCheckSearchActivity$$Icepick.", bundlers);

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putString(state, "keyword", target.keyword);
  }

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is nothing to restore, so the field keeps whatever value it
    // already holds.
    if (state == null) {
      return;
    }
    target.keyword = helper.getString(state, "keyword");
    super.restore(target, state);
  }
}
