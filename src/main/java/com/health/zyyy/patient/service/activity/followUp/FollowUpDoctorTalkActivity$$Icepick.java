/*
 * Saves and restores the talk activity's six conversation fields in a Bundle, each under the same
 * key as its intent extra, so the ids, type, name and status survive recreation. The two
 * overridden entry points only cast the target to T and forward to saveState and restoreState.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class FollowUpDoctorTalkActivity$$Icepick<T extends FollowUpDoctorTalkActivity> extends Injector.Object
{
  private static final Map<String, Bundler<?>> bundlers = new HashMap();
  private static final Injector.Helper helper;

  static
  {
    // The helper and the bundlers map are static, so one pair serves every instance of this class.
    helper = new Injector.Helper("com.health.zyyy.patient.service.activity.followUp.FollowUpDoctorTalkActivity$$Icepick.", bundlers);
  }

  @Override
  public void a(java.lang.Object target, Bundle state)
  {
    saveState((T) target, state);
  }

  @Override
  public void b(java.lang.Object target, Bundle state)
  {
    restoreState((T) target, state);
  }

  public void restoreState(T target, Bundle state)
  {
    // With no saved state, the fields keep whatever they already hold, and the superclass restore
    // is skipped too.
    if (state == null)
    {
      return;
    }
    target.doctorId = helper.k(state, "doctor_id");
    target.groupId = helper.k(state, "group_id");
    target.relationId = helper.k(state, "relation_id");
    target.type = helper.z(state, "type");
    target.name = helper.z(state, "name");
    target.status = helper.z(state, "status");
    super.b(target, state);
  }

  public void saveState(T target, Bundle state)
  {
    // Superclass state is written before this class's fields. restoreState does the reverse: it
    // reads its own fields first and calls the superclass last.
    super.a(target, state);
    helper.a(state, "doctor_id", target.doctorId );
    helper.a(state, "group_id", target.groupId );
    helper.a(state, "relation_id", target.relationId );
    helper.a(state, "type", target.type );
    helper.a(state, "name", target.name );
    helper.a(state, "status", target.status );
  }
}
