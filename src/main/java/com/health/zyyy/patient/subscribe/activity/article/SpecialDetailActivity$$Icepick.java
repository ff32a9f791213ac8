/*
 * Copies the activity's article field to and from a Bundle under the key "model", through one
 * static helper built with this class's name prefix and a shared bundler map. Restoring does
 * nothing when the bundle is null and otherwise reads the article before handing on to the
 * superclass. Saving lets the superclass write first and then adds the article.
 */
package com.health.zyyy.patient.subscribe.activity.article;

import android.os.Bundle;

import com.health.zyyy.patient.subscribe.activity.article.model.ListItemArticle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SpecialDetailActivity$$Icepick<T extends SpecialDetailActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper HELPER = new Injector.Helper("com.health.zyyy.patient.subscribe.activity.article.SpecialDetailActivity$$Icepick.", BUNDLERS);

  // restores the saved state
  @Override public void b(T target, Bundle state) {
    if (state != null) {
      // Whatever the helper returns for "model" is cast straight to ListItemArticle, so that key
      // must only ever hold an article.
      target.article = (ListItemArticle) HELPER.E(state, "model");
      super.b(target, state);
    }
  }

  // saves the state
  @Override public void a(T target, Bundle state) {
    super.a(target, state);
    HELPER.a(state, "model", target.article);
  }
}
