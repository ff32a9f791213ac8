/*
 * Saves and restores the msgType field of a GroupSendMessageTask in a Bundle under the key
 * "msg_type", for the Icepick state library. save writes the parent state first and then msgType.
 * restore reads msgType before restoring the parent state.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.task;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class GroupSendMessageTask$$Icepick<T extends GroupSendMessageTask> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.service.activity.groupDoctor.task.GroupSendMessageTask$$Icepick.", bundlers);

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putString(state, "msg_type", target.msgType);
  }

  @Override public void restore(T target, Bundle state) {
    // A null Bundle holds nothing saved, so the target keeps its current values.
    if (state != null) {
      target.msgType = helper.getString(state, "msg_type");
      super.restore(target, state);
    }
  }
}
