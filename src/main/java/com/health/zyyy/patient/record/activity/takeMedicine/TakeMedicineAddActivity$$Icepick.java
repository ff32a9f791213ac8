/*
 * Saves and restores TakeMedicineAddActivity's wheelFlag field in a Bundle under the key
 * "wheel_flag", handing off to the parent Injector.Object for any other state.
 */
package com.health.zyyy.patient.record.activity.takeMedicine;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/**
 * Code for TakeMedicineAddActivity's instance state.
 */
public class TakeMedicineAddActivity$$Icepick<T extends com.health.zyyy.patient.record.activity.takeMedicine.TakeMedicineAddActivity> extends Injector.Object<T> {
  /**
   * Nothing in this class adds to this map; it is only passed into HELPER.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper HELPER =
      new Injector.Helper("com.health.zyyy.patient.record.activity.takeMedicine.TakeMedicineAddActivity$$Icepick.", BUNDLERS);

  // restores the saved state
  @Override public void b(T target, Bundle state) {
    // A null Bundle, as on a first launch, leaves wheelFlag unchanged and skips the parent restore
    // as well.
    if (state == null) {
      return;
    }
    target.wheelFlag = HELPER.k(state, "wheel_flag");
    super.b(target, state);
  }

  // saves the state
  @Override public void a(T target, Bundle state) {
    // The parent's state is written first, then wheelFlag is stored under the same key that b
    // reads.
    super.a(target, state);
    HELPER.a(state, "wheel_flag", target.wheelFlag);
  }

}
