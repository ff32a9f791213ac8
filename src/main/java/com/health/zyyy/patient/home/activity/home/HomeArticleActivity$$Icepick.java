/*
 * Copies HomeArticleActivity's five saved fields into and out of a Bundle under fixed keys, so a
 * recreated activity gets back its page address, image address, title, share flag and share
 * marker. save lets the superclass write first and then adds its own entries, while restore sets
 * the fields first and then calls the superclass. Both go through one static helper built once
 * over the shared bundlers map.
 */
package com.health.zyyy.patient.home.activity.home;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/** Icepick generated accessor class for HomeArticleActivity. */

public class HomeArticleActivity$$Icepick<T extends HomeArticleActivity> extends Injector.Object<T> {
  private static final Map<java.lang.String, Bundler<?>> bundlers = new HashMap<java.lang.String, Bundler<?>>();
  private static final Injector.Helper helper;

  @SuppressWarnings("unchecked") //
  @Override
  public void restore(T target, Bundle state) {
    // With no saved bundle the fields are left as they are, so a fresh start keeps whatever the
    // caller already set.
    if (state == null) {
      return;
    }
    target.url = (java.lang.String) helper.getString(state, "url");
    // The keys "imgurl" and "is_gh_share" match the intent extra names the activity reads on a
    // fresh start.
    target.imgUrl = (java.lang.String) helper.getString(state, "imgurl");
    target.title = (java.lang.String) helper.getString(state, "title");
    target.flag = (int) helper.getInt(state, "flag");
    target.isGhShare = (java.lang.String) helper.getString(state, "is_gh_share");
    super.restore(target, state);
  }

  @SuppressWarnings("unchecked") //
  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putString(state, "url", target.url);
    helper.putString(state, "imgurl", target.imgUrl);
    helper.putString(state, "title", target.title);
    helper.putInt(state, "flag", target.flag);
    helper.putString(state, "is_gh_share", target.isGhShare);
  }

  static {
    // The helper is given this class's full name as a key prefix and the static bundlers map,
    // which gets no entries in this class.
    helper = new Injector.Helper("com.health.zyyy.patient.home.activity.home.HomeArticleActivity$$Icepick.", bundlers);
  }
}
