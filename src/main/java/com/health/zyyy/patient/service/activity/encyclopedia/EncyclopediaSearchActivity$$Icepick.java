/*
 * Saves and restores EncyclopediaSearchActivity's searchType and title in a Bundle under the keys
 * "type" and "title", through Icepick's Injector hooks. save and restore cast the untyped target
 * and delegate to saveFields and restoreFields. The superclass injector is chained, so
 * parent-class state travels in the same Bundle: it is written before these keys and read after
 * them.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EncyclopediaSearchActivity$$Icepick<T extends EncyclopediaSearchActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper HELPER = new Injector.Helper("com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaSearchActivity$$Icepick.", BUNDLERS);

  @Override
  @SuppressWarnings("unchecked")
  public void save(java.lang.Object target, Bundle state) {
    saveFields((T) (EncyclopediaSearchActivity) target, state);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void restore(java.lang.Object target, Bundle state) {
    restoreFields((T) (EncyclopediaSearchActivity) target, state);
  }

  @SuppressWarnings("unchecked")
  public void restoreFields(T target, Bundle state) {
    // A null Bundle means there is no saved state, so the fields keep their extra-injected values
    // and the superclass restore is skipped as well.
    if (state == null) {
      return;
    }
    target.searchType = HELPER.getInt(state, "type");
    target.title = HELPER.getString(state, "title");
    super.restore(target, state);
  }

  @SuppressWarnings("unchecked")
  public void saveFields(T target, Bundle state) {
    super.save(target, state);
    HELPER.putInt(state, "type", target.searchType);
    HELPER.putString(state, "title", target.title);
  }
}
