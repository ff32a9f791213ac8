/*
 * Saves and restores the registerInfo field of RegisterExpertDoctorDetailActivity in a Bundle
 * under the key expertDoctorRegisterInfo, so the booked registration survives the activity being
 * recreated.
 */
package com.health.zyyy.patient.home.activity.register;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RegisterExpertDoctorDetailActivity$$Icepick<T extends com.health.zyyy.patient.home.activity.register.RegisterExpertDoctorDetailActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.home.activity.register.RegisterExpertDoctorDetailActivity$$Icepick.", RegisterExpertDoctorDetailActivity$$Icepick.BUNDLERS);

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "expertDoctorRegisterInfo", target.registerInfo);
  }

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the field keeps its current value; the superclass
    // restore runs after the field is set, mirroring save, which calls super first.
    if (state == null) return;
    target.registerInfo = (com.health.zyyy.patient.home.activity.register.model.ExpertDoctorRegisterInfo) H.getParcelable(state, "expertDoctorRegisterInfo");
    super.restore(target, state);
  }

}
