/*
 * Copies the comment activity's targetId into a Bundle under the key "target_id" and reads it
 * back, so the consultation being rated survives the activity being recreated. The untyped save
 * and restore overrides cast to T and hand off to saveState and restoreState, which also call the
 * superclass versions.
 */
package com.health.zyyy.patient.service.activity.online;

public class OnlineCommendActivity$$Icepick<T extends com.health.zyyy.patient.service.activity.online.OnlineCommendActivity> extends icepick.Injector.Object {
  private static final java.util.Map<String, icepick.Bundler<?>> BUNDLERS = new java.util.HashMap<String, icepick.Bundler<?>>();
  private static final icepick.Injector.Helper H = new icepick.Injector.Helper("com.health.zyyy.patient.service.activity.online.OnlineCommendActivity$$Icepick.", BUNDLERS);

  public void restoreState(T target, android.os.Bundle state) {
    // A null bundle means nothing was saved, so targetId keeps its current value and the
    // superclass restore is skipped as well.
    if (state == null) {
      return;
    }
    target.targetId = H.getLong(state, "target_id");
    super.restore(target, state);
  }

  public void saveState(T target, android.os.Bundle state) {
    super.save(target, state);
    H.putLong(state, "target_id", target.targetId);
  }

  @Override
  public void save(java.lang.Object target, android.os.Bundle state) {
    saveState((T) target, state);
  }

  @Override
  public void restore(java.lang.Object target, android.os.Bundle state) {
    restoreState((T) target, state);
  }
}
