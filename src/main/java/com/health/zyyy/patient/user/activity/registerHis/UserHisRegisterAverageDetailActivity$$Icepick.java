/*
 * Saves and restores the activity's two @State ids through a Bundle. b returns at once on a null
 * bundle; otherwise it assigns appointmentId from key id and flowId from key flow_id, then calls
 * the superclass. a calls the superclass first and then writes both fields under the same keys,
 * which must stay identical in the two methods.
 */
package com.health.zyyy.patient.user.activity.registerHis;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class UserHisRegisterAverageDetailActivity$$Icepick<T extends UserHisRegisterAverageDetailActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.user.activity.registerHis.UserHisRegisterAverageDetailActivity$$Icepick.", bundlers);

  @Override public void b(T target, Bundle state) {
    if (state == null) return;
    target.appointmentId = H.n(state, "id");
    target.flowId = H.n(state, "flow_id");
    super.b(target, state);
  }

  @Override public void a(T target, Bundle state) {
    super.a(target, state);
    H.a(state, "id", target.appointmentId);
    H.a(state, "flow_id", target.flowId);
  }
}
