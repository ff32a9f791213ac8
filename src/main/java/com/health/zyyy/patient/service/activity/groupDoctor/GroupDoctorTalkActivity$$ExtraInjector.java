/*
 * Copies the four required extras "id", "type", "name" and "status" from the source into the talk
 * activity's fields, throwing IllegalStateException as soon as one is missing. "id" is cast to
 * Long and the rest to String, so an extra of another type fails with ClassCastException instead.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import com.f2prateek.dart.Dart;

public class GroupDoctorTalkActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, GroupDoctorTalkActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "id");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'id' for field 'id' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.newsId = (Long) (value);
    value = finder.getExtra(source, "type");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'type' for field 'type' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.newsType = (String) (value);
    value = finder.getExtra(source, "name");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'name' for field 'name' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The "name" extra fills title, which onCreate puts in the header.
    target.title = (String) (value);
    value = finder.getExtra(source, "status");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'status' for field 'status' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.status = (String) (value);
  }
}
