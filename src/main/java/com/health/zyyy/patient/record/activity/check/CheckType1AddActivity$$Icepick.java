/*
 * Saves and restores the add screen's checkId, checkName and checkType through an instance-state
 * bundle, using the keys id, name and type. Inherited state is handed to the parent injector on
 * both paths.
 */
package com.health.zyyy.patient.record.activity.check;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CheckType1AddActivity$$Icepick<T extends CheckType1AddActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  /**
   * The helper is given this class's qualified name and the shared bundler map, and every get and
   * put below goes through it.
   */
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.record.activity.check.CheckType1AddActivity$$Icepick.", bundlers);
  @Override public void restore(T target, Bundle state) {
    restoreState(target, state);
  }

  @Override public void save(T target, Bundle state) {
    saveState(target, state);
  }
  
  public void restoreState(T target, Bundle state) {
    // A null bundle means there is no saved state, so the three fields are left exactly as they
    // are.
    if (state != null) {
      target.checkId = helper.getLong(state, "id");
      target.checkName = helper.getString(state, "name");
      target.checkType = helper.getString(state, "type");
      super.restore(target, state);
    }
  }

  public void saveState(T target, Bundle state) {
    // The parent's state is written before the three keys. Restore does the reverse: it reads the
    // keys first and then calls the parent.
    super.save(target, state);
    helper.putLong(state, "id", target.checkId);
    helper.putString(state, "name", target.checkName);
    helper.putString(state, "type", target.checkType);
  }
}
