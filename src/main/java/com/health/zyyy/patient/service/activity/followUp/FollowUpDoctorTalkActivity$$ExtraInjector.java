/*
 * Copies the extras doctor_id, group_id, relation_id, type, name and status from the source into
 * the same-named fields of the talk activity. The three ids are cast to Integer and unboxed, and
 * the other three are cast to String.
 */
package com.health.zyyy.patient.service.activity.followUp;

import com.f2prateek.dart.Dart;

public class FollowUpDoctorTalkActivity$$ExtraInjector
{
  public static void inject(Dart.Finder finder, FollowUpDoctorTalkActivity target, Object source)
  {
    Object object;
    object = finder.getExtra(source, "doctor_id");
    // A missing extra leaves the field at its current value. An extra of another type fails the
    // cast with a ClassCastException.
    if (object != null)
    {
      target.doctorId = ((Integer) object).intValue();
    }
    object = finder.getExtra(source, "group_id");
    if (object != null)
    {
      target.groupId = ((Integer) object).intValue();
    }
    object = finder.getExtra(source, "relation_id");
    if (object != null)
    {
      target.relationId = ((Integer) object).intValue();
    }
    object = finder.getExtra(source, "type");
    if (object != null)
    {
      target.type = ((String) object);
    }
    object = finder.getExtra(source, "name");
    if (object != null)
    {
      target.name = ((String) object);
    }
    object = finder.getExtra(source, "status");
    if (object != null)
    {
      target.status = ((String) object);
    }
  }
}
