/*
 * Writes deptName and scheduleCode into a Bundle under the keys "dept" and "code", and reads them
 * back into the activity. The superclass is saved before these fields and restored after them, and
 * save and restore must use the same keys.
 */
package com.health.zyyy.patient.home.activity.expert;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ExpertSchedulTableActivity$$Icepick<T extends ExpertSchedulTableActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.expert.ExpertSchedulTableActivity$$Icepick.", bundlers);

  @Override public void restore(T target, Bundle state) {
    // With a null state nothing is read, and the superclass restore is skipped as well.
    if (state != null) {
      target.deptName = helper.getString(state, "dept");
      target.scheduleCode = helper.getString(state, "code");
      super.restore(target, state);
    }
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putString(state, "dept", target.deptName);
    helper.putString(state, "code", target.scheduleCode);
  }
}
