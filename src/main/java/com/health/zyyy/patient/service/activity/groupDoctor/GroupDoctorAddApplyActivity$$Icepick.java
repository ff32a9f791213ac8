/*
 * Copies the activity's barcode field into a Bundle and back so it survives the activity being
 * recreated. The untyped a and b entry points cast the target and forward to save and restore, and
 * both of those also chain to the superclass.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public  class GroupDoctorAddApplyActivity$$Icepick<T extends GroupDoctorAddApplyActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorAddApplyActivity$$Icepick.", bundlers);

  @Override public void a(java.lang.Object target, Bundle state) {
    save((T) target, state);
  }

  @Override public void b(java.lang.Object target, Bundle state) {
    restore((T) target, state);
  }

  public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so barcode keeps whatever value it already has.
    if (state == null) {
      return;
    }
    target.barcode = helper.z(state, "barcode");
    super.b(target, state);
  }

  public void save(T target, Bundle state) {
    super.a(target, state);
    helper.a(state, "barcode", target.barcode);
  }
}
