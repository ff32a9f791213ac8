/*
 * Copies the activity's single long field, flowId, to and from a Bundle under the key "flow_id",
 * through the static helper H built with the BUNDLERS map.
 */
package com.health.zyyy.patient.user.activity.registerHis;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class UserHisRegisterTimeDetailActivity$$Icepick<T extends com.health.zyyy.patient.user.activity.registerHis.UserHisRegisterTimeDetailActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.user.activity.registerHis.UserHisRegisterTimeDetailActivity$$Icepick.", BUNDLERS);

  // Restores the saved fields
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable", "StatementWithEmptySyntaxBlock"}) @Override public void b(T target, Bundle state) {
    // A null Bundle returns before flowId or super.b is touched, leaving flowId unchanged.
    if (state == null) return;
    target.flowId = H.n(state, "flow_id");
    super.b(target, state);
  }

  // Saves the fields
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable", "StatementWithEmptySyntaxBlock"}) @Override public void a(T target, Bundle state) {
    // super.a runs before flowId is written, whereas b sets flowId first and then calls super.b.
    super.a(target, state);
    H.a(state, "flow_id", target.flowId);
  }
}
