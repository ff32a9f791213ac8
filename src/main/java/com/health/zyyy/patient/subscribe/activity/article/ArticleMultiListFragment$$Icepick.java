/*
 * Saves and restores ArticleMultiListFragment's classId in a Bundle under the key "id". The a
 * override routes to save and b routes to restore, and each also passes the bundle to the parent
 * injector. A null bundle leaves classId as it was.
 */
package com.health.zyyy.patient.subscribe.activity.article;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ArticleMultiListFragment$$Icepick<T extends com.health.zyyy.patient.subscribe.activity.article.ArticleMultiListFragment> extends Injector.Object {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.subscribe.activity.article.ArticleMultiListFragment$$Icepick.", BUNDLERS);

  @Override public void a(java.lang.Object target, Bundle state) {
    save((T) target, state);
  }

  @Override public void b(java.lang.Object target, Bundle state) {
    restore((T) target, state);
  }

  public void restore(T target, Bundle state) {
    if (state == null) return;
    target.classId = H.n(state, "id");
    super.b(target, state);
  }

  public void save(T target, Bundle state) {
    super.a(target, state);
    // The key here is "id", not the "class_id" used in the fragment's arguments; the two bundles
    // are separate.
    H.a(state, "id", target.classId);
  }
}
