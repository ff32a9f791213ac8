/*
 * Saves and restores two fields of UserReportHistoryListActivity, reportType and showDetail, in
 * the state Bundle through the helper. restore returns at once on a null Bundle, and otherwise
 * reads both fields before handing over to super.restore. save lets super.save write first and
 * then adds both fields.
 */
package com.health.zyyy.patient.user.activity.reportHis;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class UserReportHistoryListActivity$$Icepick<T extends com.health.zyyy.patient.user.activity.reportHis.UserReportHistoryListActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.user.activity.reportHis.UserReportHistoryListActivity$$Icepick.", bundlers);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so both fields keep their current values.
    if (state == null) return;
    target.reportType = helper.getString(state, "reportType");
    target.showDetail = helper.getBoolean(state, "showDetail");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putString(state, "reportType", target.reportType);
    helper.putBoolean(state, "showDetail", target.showDetail);
  }
}
