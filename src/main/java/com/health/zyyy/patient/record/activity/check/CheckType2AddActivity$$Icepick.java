/*
 * Saves and restores the activity's recordId, title and checkType fields in a Bundle, under the
 * same keys used for its intent extras, with BUNDLERS and HELPER shared statically by every
 * instance.
 */
package com.health.zyyy.patient.record.activity.check;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CheckType2AddActivity$$Icepick<T extends CheckType2AddActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper HELPER
      = new Injector.Helper("com.health.zyyy.patient.record.activity.check.CheckType2AddActivity$$Icepick.", BUNDLERS);

  // Restores the @State fields from the bundle
  @Override public void b(T target, Bundle state) {
    // A null bundle leaves all three fields unchanged and skips the superclass restore as well.
    if (state == null) return;
    target.recordId = HELPER.n(state, "id");
    target.title = HELPER.z(state, "name");
    target.checkType = HELPER.z(state, "type");
    super.b(target, state);
  }

  // Saves the @State fields into the bundle
  @Override public void a(T target, Bundle state) {
    super.a(target, state);
    HELPER.a(state, "id", target.recordId);
    HELPER.a(state, "name", target.title);
    HELPER.a(state, "type", target.checkType);
  }
}
