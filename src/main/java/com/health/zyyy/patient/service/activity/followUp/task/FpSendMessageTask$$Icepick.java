/*
 * Saves and restores the six @State fields of FpSendMessageTask in an Android Bundle through
 * Icepick. msgType, groupId and doctorId use snake_case keys, and the other fields use their own
 * names as keys.
 */
package com.health.zyyy.patient.service.activity.followUp.task;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class FpSendMessageTask$$Icepick<T extends FpSendMessageTask> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper
      = new Injector.Helper("com.health.zyyy.patient.service.activity.followUp.task.FpSendMessageTask$$Icepick.", bundlers);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle skips both this task's fields and the superclass restore, leaving the target
    // untouched.
    if (state != null) {
      target.content = helper.getString(state, "content");
      target.type = helper.getString(state, "type");
      target.msgType = helper.getString(state, "msg_type");
      target.groupId = helper.getLong(state, "group_id");
      target.doctorId = helper.getLong(state, "doctor_id");
      target.time = helper.getString(state, "time");
      super.restore(target, state);
    }
  }

  @Override public void save(T target, Bundle state) {
    // save writes the superclass state first, while restore reads it last. The keys written here
    // must match the ones read in restore.
    super.save(target, state);
    helper.putString(state, "content", target.content);
    helper.putString(state, "type", target.type);
    helper.putString(state, "msg_type", target.msgType);
    helper.putLong(state, "group_id", target.groupId);
    helper.putLong(state, "doctor_id", target.doctorId);
    helper.putString(state, "time", target.time);
  }
}
