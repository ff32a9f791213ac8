/*
 * Saves and restores BarCodeActivity's flag field in a Bundle under the key "flag" via the static
 * helper. The untyped entry points a and b cast the target and forward to saveState and
 * restoreState, which also call the superclass a and b.
 */
package com.pelvofen.zxing;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BarCodeActivity$$Icepick<T extends BarCodeActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper
      = new Injector.Helper("com.pelvofen.zxing.BarCodeActivity$$Icepick.", bundlers);

  // Untyped entry points delegating to the typed save/restore below
  @Override public void a(java.lang.Object target, Bundle state) {
    saveState((T) target, state);
  }

  @Override public void b(java.lang.Object target, Bundle state) {
    restoreState((T) target, state);
  }

  public void restoreState(T target, Bundle state) {
    // A null bundle leaves flag at its current value and skips the superclass restore.
    if (state != null) {
      target.flag = helper.k(state, "flag");
      super.b(target, state);
    }
  }

  public void saveState(T target, Bundle state) {
    super.a(target, state);
    helper.a(state, "flag", target.flag);
  }
}
