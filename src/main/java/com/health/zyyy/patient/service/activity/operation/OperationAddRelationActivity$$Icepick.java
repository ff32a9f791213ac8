/*
 * Saves and restores the activity's operationId and patientName under the keys "operation_id" and
 * "patient_name". It does this through one static helper built from this class's qualified name
 * and an initially empty bundler map.
 */
package com.health.zyyy.patient.service.activity.operation;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class OperationAddRelationActivity$$Icepick<T extends com.health.zyyy.patient.service.activity.operation.OperationAddRelationActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper(
      "com.health.zyyy.patient.service.activity.operation.OperationAddRelationActivity$$Icepick.",
      bundlers);

  /**
   * Writes the parent's state first, then this activity's two fields; the keys used here must
   * match the ones read back in b.
   */
  @Override public void a(T target, Bundle state) {
    super.a(target, state);
    helper.a(state, "operation_id", target.operationId);
    helper.a(state, "patient_name", target.patientName);
  }

  @Override public void b(T target, Bundle state) {
    // A null bundle leaves both fields and the parent's state untouched, because super.b is
    // reached only inside this check.
    if (state != null) {
      target.operationId = helper.z(state, "operation_id");
      target.patientName = helper.z(state, "patient_name");
      super.b(target, state);
    }
  }

}
