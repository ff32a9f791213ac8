/*
 * Saves the first-aid activity's name and detailId into a Bundle under the keys "name" and "id",
 * and reads them back later. Both directions go through a shared static helper and call the
 * superclass, so state declared higher in the class chain travels along too.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EncyclopediaFirstAidActivity$$Icepick<T extends EncyclopediaFirstAidActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaFirstAidActivity$$Icepick.", bundlers);

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putString(state, "name", target.name);
    helper.putLong(state, "id", target.detailId);
  }

  @Override public void restore(T target, Bundle state) {
    // A null bundle, as on a first launch, leaves both fields untouched and skips the superclass
    // restore.
    if (state != null) {
      target.name = helper.getString(state, "name");
      target.detailId = helper.getLong(state, "id");
      super.restore(target, state);
    }
  }
}
