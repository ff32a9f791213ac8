/*
 * Saves and restores the activity's listType, title and itemId in a Bundle under the keys "type",
 * "name" and "id", the same keys the launch extras use. The untyped a and b overrides cast the
 * target to the activity type and forward to saveState and restoreState.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

public class EncyclopediaCommonThirdClassActivity$$Icepick<T extends EncyclopediaCommonThirdClassActivity> extends Injector.Object {
  private static final java.util.Map<String, Bundler<?>> bundlers = new java.util.HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaCommonThirdClassActivity$$Icepick.", bundlers);

  @Override public void a(java.lang.Object target, Bundle state) {
    saveState((T) (EncyclopediaCommonThirdClassActivity) target, state);
  }

  @Override public void b(java.lang.Object target, Bundle state) {
    restoreState((T) (EncyclopediaCommonThirdClassActivity) target, state);
  }

  public void restoreState(T target, Bundle state) {
    // A null Bundle returns before any field is assigned, so values already set from the extras
    // stay in place.
    if (state == null) return;
    T t = target;
    t.listType = helper.k(state, "type");
    t.title = helper.z(state, "name");
    t.itemId = helper.n(state, "id");
    super.b(target, state);
  }

  public void saveState(T target, Bundle state) {
    super.a(target, state);
    T t = target;
    helper.a(state, "type", t.listType);
    helper.a(state, "name", t.title);
    helper.a(state, "id", t.itemId);
  }
}
