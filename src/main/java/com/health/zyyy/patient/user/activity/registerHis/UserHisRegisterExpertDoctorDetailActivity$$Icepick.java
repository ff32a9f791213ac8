/*
 * Copies the activity's two long fields to and from a Bundle, detailId under "id" and flowId under
 * "flow_id", through the static helper H built with the BUNDLERS map. b fills the fields and a
 * writes them.
 */
package com.health.zyyy.patient.user.activity.registerHis;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class UserHisRegisterExpertDoctorDetailActivity$$Icepick<T extends com.health.zyyy.patient.user.activity.registerHis.UserHisRegisterExpertDoctorDetailActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.user.activity.registerHis.UserHisRegisterExpertDoctorDetailActivity$$Icepick.", BUNDLERS);

  // Restores the saved fields
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable", "StatementWithEmptySyntaxBlock"}) @Override public void b(T target, Bundle state) {
    // A null Bundle returns before any field is set and before super.b runs, so detailId and
    // flowId keep whatever values they already had.
    if (state == null) return;
    target.detailId = H.n(state, "id");
    target.flowId = H.n(state, "flow_id");
    super.b(target, state);
  }

  // Saves the fields
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable", "StatementWithEmptySyntaxBlock"}) @Override public void a(T target, Bundle state) {
    // super.a runs before this class writes its keys, the reverse of b, which sets its own fields
    // first and then calls super.b.
    super.a(target, state);
    H.a(state, "id", target.detailId);
    H.a(state, "flow_id", target.flowId);
  }
}
