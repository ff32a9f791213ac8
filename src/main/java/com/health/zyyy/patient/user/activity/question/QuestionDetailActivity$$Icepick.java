/*
 * Saves and restores the activity's url field in a Bundle under the key "url". The helper is built
 * from this class's name and an empty bundler map.
 */
package com.health.zyyy.patient.user.activity.question;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class QuestionDetailActivity$$Icepick<T extends QuestionDetailActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.user.activity.question.QuestionDetailActivity$$Icepick.", bundlers);

  // The injector saves through a(...) and restores through b(...)
  @Override
  public void a(java.lang.Object target, Bundle bundle) {
    // The cast goes through QuestionDetailActivity before T, so a target of any other type fails
    // here with ClassCastException.
    saveState((T) (QuestionDetailActivity) target, bundle);
  }

  @Override
  public void b(java.lang.Object target, Bundle bundle) {
    restoreState((T) (QuestionDetailActivity) target, bundle);
  }

  public void restoreState(T target, Bundle bundle) {
    // A null bundle means there is no saved state, so neither url nor the parent's state is
    // touched.
    if(bundle != null) {
       target.url = helper.z(bundle, "url");
       super.b( target, bundle);
    }
  }

  public void saveState(T target, Bundle bundle) {
    // Parent state is written before url, and on restore url is read before the parent, so the two
    // orders mirror each other.
    super.a( target, bundle);
    helper.a( bundle, "url", target.url);
  }
}
