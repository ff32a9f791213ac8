/*
 * Saves and restores ArticleDetailActivity's articleId, className and isShare in a Bundle under
 * the keys "id", "class_name" and "is_share". The a override routes to save and the b override
 * routes to restore. Both pass the bundle to the parent injector as well: save does so before its
 * own writes, and restore does so after its own reads.
 */
package com.health.zyyy.patient.subscribe.activity.article;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ArticleDetailActivity$$Icepick<T extends com.health.zyyy.patient.subscribe.activity.article.ArticleDetailActivity> extends Injector.Object {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.health.zyyy.patient.subscribe.activity.article.ArticleDetailActivity$$Icepick.", BUNDLERS);

  @Override public void a(java.lang.Object target, Bundle state) {
    save((T) target, state);
  }

  @Override public void b(java.lang.Object target, Bundle state) {
    restore((T) target, state);
  }

  public void restore(T target, Bundle state) {
    // A null bundle leaves all three fields untouched and also skips the parent's restore step.
    if (state == null) return;
    target.articleId = H.n(state, "id");
    target.className = H.z(state, "class_name");
    target.isShare = H.c(state, "is_share");
    super.b(target, state);
  }

  public void save(T target, Bundle state) {
    super.a(target, state);
    H.a(state, "id", target.articleId);
    H.a(state, "class_name", target.className);
    H.a(state, "is_share", target.isShare);
  }
}
