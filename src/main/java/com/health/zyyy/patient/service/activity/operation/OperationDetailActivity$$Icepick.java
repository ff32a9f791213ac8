/*
 * Saves and restores the detail screen's operationId under the key "operation_id", using one
 * static helper keyed by this class's qualified name.
 */
package com.health.zyyy.patient.service.activity.operation;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class OperationDetailActivity$$Icepick<T extends com.health.zyyy.patient.service.activity.operation.OperationDetailActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper(
      "com.health.zyyy.patient.service.activity.operation.OperationDetailActivity$$Icepick.",
      bundlers);

  @Override public void a(T target, Bundle state) {
    super.a(target, state);
    helper.a(state, "operation_id", target.operationId);
  }

  /**
   * With a null bundle, neither the field nor the parent's state is restored.
   */
  @Override public void b(T target, Bundle state) {
    if (state != null) {
      target.operationId = helper.z(state, "operation_id");
      super.b(target, state);
    }
  }

}
