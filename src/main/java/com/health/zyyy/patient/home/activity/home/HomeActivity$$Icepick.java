/*
 * Copies HomeActivity's selected tab index into a Bundle on save and back out on restore, with the
 * superclass's state handled around it.
 */
package com.health.zyyy.patient.home.activity.home;

// Generated code from Icepick. Do not modify!
public class HomeActivity$$Icepick<T extends com.health.zyyy.patient.home.activity.home.HomeActivity> extends icepick.Injector.Object<T> {
  private static final java.util.Map<String, icepick.Bundler<?>> BUNDLERS = new java.util.HashMap<>();
  private static final icepick.Injector.Helper H = new icepick.Injector.Helper("com.health.zyyy.patient.home.activity.home.HomeActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, android.os.Bundle state) {
    // A null bundle means a fresh start, so position keeps its default of 0.
    if (state == null) {
      return;
    }
    target.position = H.getInt(state, "position");
    super.restore(target, state);
  }

  @Override public void save(T target, android.os.Bundle state) {
    super.save(target, state);
    H.putInt(state, "position", target.position);
  }
}
