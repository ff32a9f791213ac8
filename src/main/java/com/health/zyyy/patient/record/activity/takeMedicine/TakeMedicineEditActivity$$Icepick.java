/*
 * Saves and restores the edit activity's single @State field, wheelFlag, under the key
 * "wheel_flag". Saving runs the parent injector first and then writes the int. Restoring does
 * nothing for a null bundle; otherwise it reads the int and then delegates to the parent.
 */
package com.health.zyyy.patient.record.activity.takeMedicine;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class TakeMedicineEditActivity$$Icepick<T extends TakeMedicineEditActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  /**
   * The helper is given this class's qualified name as a key prefix and the shared bundlers map;
   * the map is never filled here.
   */
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.record.activity.takeMedicine.TakeMedicineEditActivity$$Icepick.", bundlers);

  @Override public void save(T target, Bundle state) {
    saveToBundle(target, state);
  }

  @Override public void restore(T target, Bundle state) {
    restoreFromBundle(target, state);
  }

  public void saveToBundle(T target, Bundle state) {
    super.save(target, state);
    helper.putInt(state, "wheel_flag", target.wheelFlag);
  }

  /**
   * A null state skips both the read and the parent restore, so wheelFlag keeps its current value.
   */
  public void restoreFromBundle(T target, Bundle state) {
    if (state != null) {
      target.wheelFlag = helper.getInt(state, "wheel_flag");
      super.restore(target, state);
    }
  }
}
