/*
 * Saves the doctor-list activity's facultyId under "id" and departmentName under "name" into a
 * Bundle and restores them, so the same department's doctors can be requested again after
 * recreation. The untyped save and restore cast to T and forward to the typed methods, which also
 * call the superclass.
 */
package com.health.zyyy.patient.service.activity.online;

public class OnlineFacultyDoctorListActivity$$Icepick<T extends com.health.zyyy.patient.service.activity.online.OnlineFacultyDoctorListActivity> extends icepick.Injector.Object {
  private static final java.util.Map<String, icepick.Bundler<?>> BUNDLERS = new java.util.HashMap<String, icepick.Bundler<?>>();
  private static final icepick.Injector.Helper H = new icepick.Injector.Helper("com.health.zyyy.patient.service.activity.online.OnlineFacultyDoctorListActivity$$Icepick.", BUNDLERS);

  public void restoreState(T target, android.os.Bundle state) {
    // With no saved bundle, both fields keep their current values and the superclass restore is
    // not called.
    if (state == null) {
      return;
    }
    target.facultyId = H.getLong(state, "id");
    target.departmentName = H.getString(state, "name");
    super.restore(target, state);
  }

  public void saveState(T target, android.os.Bundle state) {
    super.save(target, state);
    H.putLong(state, "id", target.facultyId);
    H.putString(state, "name", target.departmentName);
  }

  @Override
  public void save(java.lang.Object target, android.os.Bundle state) {
    saveState((T) target, state);
  }

  @Override
  public void restore(java.lang.Object target, android.os.Bundle state) {
    restoreState((T) target, state);
  }
}
