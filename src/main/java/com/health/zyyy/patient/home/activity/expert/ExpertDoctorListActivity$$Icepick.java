/*
 * Saves and restores ExpertDoctorListActivity.facultyId in a Bundle under the key faculty_id, and
 * chains to the superclass injector so inherited state is carried too. The overrides a and b only
 * cast the target and forward to saveFields and restoreFields, which keep the same key on both
 * sides.
 */
package com.health.zyyy.patient.home.activity.expert;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ExpertDoctorListActivity$$Icepick<T extends com.health.zyyy.patient.home.activity.expert.ExpertDoctorListActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.expert.ExpertDoctorListActivity$$Icepick.", bundlers);

  // Injector.Object.a writes the state, Injector.Object.b reads it back
  @Override public void a(java.lang.Object target, Bundle state) {
    saveFields((T) target, state);
  }

  @Override public void b(java.lang.Object target, Bundle state) {
    restoreFields((T) target, state);
  }

  public void restoreFields(T target, Bundle state) {
    // A null Bundle means a fresh start, so nothing is read and facultyId keeps its current value,
    // such as one set from the intent extra.
    if (state != null) {
      target.facultyId = helper.n(state, "faculty_id");
      super.b(target, state);
    }
  }

  public void saveFields(T target, Bundle state) {
    // The superclass state is written first, then this class adds its own key.
    super.a(target, state);
    helper.a(state, "faculty_id", target.facultyId);
  }
}
