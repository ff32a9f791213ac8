/*
 * Saves and restores the fragment's type field in a Bundle under the key "type". It follows the
 * same order as the activity's counterpart: the parent's state is saved first, while type is
 * restored first.
 */
package com.health.zyyy.patient.user.activity.question;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class QuestionMainFragment$$Icepick<T extends QuestionMainFragment> extends Injector.Object {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.user.activity.question.QuestionMainFragment$$Icepick.", bundlers);

  // The injector saves through a(...) and restores through b(...)
  @Override
  public void a(java.lang.Object target, Bundle bundle) {
    // The cast goes through QuestionMainFragment before T, so a target of any other type fails
    // here with ClassCastException.
    saveState((T) (QuestionMainFragment) target, bundle);
  }

  @Override
  public void b(java.lang.Object target, Bundle bundle) {
    restoreState((T) (QuestionMainFragment) target, bundle);
  }

  public void restoreState(T target, Bundle bundle) {
    // A null bundle leaves type and the parent's state untouched.
    if(bundle != null) {
       target.type = helper.z(bundle, "type");
       super.b( target, bundle);
    }
  }

  public void saveState(T target, Bundle bundle) {
    super.a( target, bundle);
    // Parent state is written before type, and on restore type is read before the parent, so the
    // two orders mirror each other.
    helper.a( bundle, "type", target.type);
  }
}
