/*
 * Keeps ExpertDoctorSchedulActivity's doctorName and deptName across recreation by writing them to
 * a Bundle under doctor_name and dept_name and reading them back. The superclass injector saves
 * its state before these keys and restores it after them.
 */
package com.health.zyyy.patient.home.activity.expert;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ExpertDoctorSchedulActivity$$Icepick<T extends com.health.zyyy.patient.home.activity.expert.ExpertDoctorSchedulActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.expert.ExpertDoctorSchedulActivity$$Icepick.", bundlers);

  // Injector.Object.a writes the state, Injector.Object.b reads it back
  @Override public void a(java.lang.Object target, Bundle state) {
    saveFields((T) target, state);
  }

  @Override public void b(java.lang.Object target, Bundle state) {
    restoreFields((T) target, state);
  }

  public void restoreFields(T target, Bundle state) {
    // Nothing is read from a null Bundle, so on a first launch both names keep the values already
    // set from the intent.
    if (state != null) {
      target.doctorName = helper.z(state, "doctor_name");
      target.deptName = helper.z(state, "dept_name");
      super.b(target, state);
    }
  }

  public void saveFields(T target, Bundle state) {
    // The superclass writes first; these two keys must match the ones read back in restoreFields.
    super.a(target, state);
    helper.a(state, "doctor_name", target.doctorName);
    helper.a(state, "dept_name", target.deptName);
  }
}
