/*
 * Copies the launch extras into a FollowUpPictureAddActivity. The "flag" extra is required and
 * becomes mode, while id, class_name, time, pic_list and class_id are optional.
 */
package com.health.zyyy.patient.service.activity.followUp;

import com.f2prateek.dart.Dart;

import java.util.ArrayList;

public class FollowUpPictureAddActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final FollowUpPictureAddActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "flag");
    // A missing "flag" stops injection with an exception, because mode decides whether the screen
    // adds or edits.
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'flag' for field 'flag' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mode = (Integer) value;
    value = finder.getExtra(source, "id");
    // An optional extra that is absent leaves its field unchanged; for example, pictureId keeps
    // its default 0 when no "id" is passed.
    if (value != null) {
      target.pictureId = (Integer) value;
    }
    value = finder.getExtra(source, "class_name");
    if (value != null) {
      target.className = (String) value;
    }
    value = finder.getExtra(source, "time");
    if (value != null) {
      target.time = (String) value;
    }
    value = finder.getExtra(source, "pic_list");
    if (value != null) {
      target.picList = (ArrayList<String>) value;
    }
    value = finder.getExtra(source, "class_id");
    if (value != null) {
      target.classId = (Integer) value;
    }
  }
}
