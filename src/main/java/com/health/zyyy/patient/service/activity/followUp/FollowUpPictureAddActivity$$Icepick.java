/*
 * Saves the activity's six @State fields into a Bundle and restores them from it, so mode, picture
 * id, class, time, picture list and class id survive recreation. The keys match the extras except
 * the list, which is stored under "picList" and not "pic_list".
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class FollowUpPictureAddActivity$$Icepick<T extends FollowUpPictureAddActivity> extends Injector.Object<T> {

  private static final Map<String, Bundler<?>> KEY_TO_BUNDLER = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.service.activity.followUp.FollowUpPictureAddActivity$$Icepick.", KEY_TO_BUNDLER);

  @Override public void restore(T target, Bundle state) {
    // With no saved bundle there is nothing to restore, so the fields keep their values from the
    // extras.
    if (state == null) return;
    target.mode = H.getInt(state, "flag");
    target.pictureId = H.getInt(state, "id");
    target.className = H.getString(state, "class_name");
    target.time = H.getString(state, "time");
    target.picList = H.getStringArrayList(state, "picList");
    target.classId = H.getInt(state, "class_id");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass writes its state first and then the six fields are added; restore reads the
    // fields before delegating to super.
    super.save(target, state);
    H.putInt(state, "flag", target.mode);
    H.putInt(state, "id", target.pictureId);
    H.putString(state, "class_name", target.className);
    H.putString(state, "time", target.time);
    H.putStringArrayList(state, "picList", target.picList);
    H.putInt(state, "class_id", target.classId);
  }
}
