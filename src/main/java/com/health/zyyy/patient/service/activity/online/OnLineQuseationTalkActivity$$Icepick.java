/*
 * Moves three @State fields of OnLineQuseationTalkActivity (questionId, questionType, doctorId)
 * between the activity and a Bundle under the keys "id", "question_type" and "doctor_id", going
 * through helper H, which is built from this class's name prefix. The Object-typed overrides cross
 * over: a forwards to the typed b, and b forwards to the typed a.
 */
package com.health.zyyy.patient.service.activity.online;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class OnLineQuseationTalkActivity$$Icepick<T extends OnLineQuseationTalkActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.service.activity.online.OnLineQuseationTalkActivity$$Icepick.", BUNDLERS);

  @Override
  public void a(java.lang.Object target, Bundle state) {
    b((T) (OnLineQuseationTalkActivity) target, state);
  }

  @Override
  public void b(java.lang.Object target, Bundle state) {
    a((T) (OnLineQuseationTalkActivity) target, state);
  }

  /**
   * A null Bundle leaves all three fields untouched and skips the superclass call.
   */
  public void a(T target, Bundle state) {
    if (state != null) {
      target.questionId = H.n(state, "id");
      target.questionType = H.z(state, "question_type");
      target.doctorId = H.n(state, "doctor_id");
      super.b(target, state);
    }
  }

  /**
   * The superclass call comes first here, but last in the typed a above.
   */
  public void b(T target, Bundle state) {
    super.a(target, state);
    H.a(state, "id", target.questionId);
    H.a(state, "question_type", target.questionType);
    H.a(state, "doctor_id", target.doctorId);
  }
}
