/*
 * Saves and restores OnlineMainActivity's three @State fields through the Icepick helper H:
 * fromType under "from", itemId under "id" and type under "type". These are the same keys as the
 * intent extras that the activity reads.
 */
package com.health.zyyy.patient.service.activity.online;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class OnlineMainActivity$$Icepick<T extends OnlineMainActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.service.activity.online.OnlineMainActivity$$Icepick.", BUNDLERS);

  // Save hook of the base injector
  @Override public void a(java.lang.Object target, Bundle state) {
    save((T) target, state);
  }

  // Restore hook of the base injector
  @Override public void b(java.lang.Object target, Bundle state) {
    restore((T) target, state);
  }

  public void restore(T target, Bundle state) {
    // A null bundle leaves the fields untouched. Otherwise this class's fields are set before the
    // base restore runs, mirroring save, which runs the base save first.
    if (state != null) {
      target.fromType = H.k(state, "from");
      target.itemId = H.n(state, "id");
      target.type = H.z(state, "type");
      super.b(target, state);
    }
  }

  public void save(T target, Bundle state) {
    super.a(target, state);
    H.a(state, "from", target.fromType);
    H.a(state, "id", target.itemId);
    H.a(state, "type", target.type);
  }
}
