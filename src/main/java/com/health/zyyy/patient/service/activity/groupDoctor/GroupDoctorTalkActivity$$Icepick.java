/*
 * Saves five fields of the talk activity into a Bundle and reads them back, under the same keys as
 * the intent extras plus "question_type". The Icepick entry points a and b just forward to
 * saveState and restoreState. Saving runs the superclass first, and restoring runs it last. A null
 * state restores nothing, so the fields keep whatever they already hold.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class GroupDoctorTalkActivity$$Icepick<T extends GroupDoctorTalkActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorTalkActivity$$Icepick.", BUNDLERS);

  @Override
  public void a(java.lang.Object target, Bundle state) {
    saveState((T) (GroupDoctorTalkActivity) target, state);
  }

  @Override
  public void b(java.lang.Object target, Bundle state) {
    restoreState((T) (GroupDoctorTalkActivity) target, state);
  }

  public void restoreState(T target, Bundle state) {
    if (state != null) {
    // Only runs for a non-null state, so on a first launch the fields are not overwritten here.
    target.newsId = H.n(state, "id");
    target.newsType = H.z(state, "type");
    target.title = H.z(state, "name");
    target.status = H.z(state, "status");
    target.questionType = H.z(state, "question_type");
      super.b(target, state);
    }
  }

  public void saveState(T target, Bundle state) {
    super.a(target, state);
    H.a(state, "id", target.newsId);
    H.a(state, "type", target.newsType);
    H.a(state, "name", target.title);
    H.a(state, "status", target.status);
    H.a(state, "question_type", target.questionType);
  }

}
