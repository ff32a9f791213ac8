/*
 * Saves selectedPosition of UserSendReportHistoryListActivity into a Bundle and restores it, as an
 * int under "model_poistion" through a helper keyed with this class's name. restore does nothing
 * when the bundle is null, so the field keeps its current value. It sets the field before calling
 * super, while save calls super first.
 */
package com.health.zyyy.patient.user.activity.reportHis;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class UserSendReportHistoryListActivity$$Icepick<T extends com.health.zyyy.patient.user.activity.reportHis.UserSendReportHistoryListActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.user.activity.reportHis.UserSendReportHistoryListActivity$$Icepick.", bundlers);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.selectedPosition = helper.getInt(state, "model_poistion");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putInt(state, "model_poistion", target.selectedPosition);
  }
}
