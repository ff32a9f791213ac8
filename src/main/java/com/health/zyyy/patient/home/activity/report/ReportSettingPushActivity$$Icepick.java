/*
 * Saves and restores ReportSettingPushActivity's three String fields under the keys "name",
 * "barcode" and "type", the same keys its intent extras use.
 */
package com.health.zyyy.patient.home.activity.report;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ReportSettingPushActivity$$Icepick<T extends ReportSettingPushActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.report.ReportSettingPushActivity$$Icepick.", bundlers);

  @Override
  @SuppressWarnings("unchecked")
  public void restore(T target, Bundle state) {
    // With no saved bundle, the fields keep whatever values they already hold.
    if (state == null) {
      return;
    }
    target.patientName = helper.getString(state, "name");
    target.barcode = helper.getString(state, "barcode");
    target.reportType = helper.getString(state, "type");
    // This class's fields are restored first, and then the parent restores its own state.
    super.restore(target, state);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void save(T target, Bundle state) {
    // save runs the parent first, the reverse of restore's order.
    super.save(target, state);
    helper.putString(state, "name", target.patientName);
    helper.putString(state, "barcode", target.barcode);
    helper.putString(state, "type", target.reportType);
  }
}
