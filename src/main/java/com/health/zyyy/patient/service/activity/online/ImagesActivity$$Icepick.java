/*
 * Saves and restores ImagesActivity's image URLs, current position, flag and resource ids in a
 * Bundle, for the Icepick state library. save stores the parent state and then the four fields
 * under fixed keys. restore skips a null Bundle and otherwise reads the same keys back before
 * restoring the parent state.
 */
package com.health.zyyy.patient.service.activity.online;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ImagesActivity$$Icepick<T extends ImagesActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.service.activity.online.ImagesActivity$$Icepick.", bundlers);

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    // The key "mUrls" differs from the field name urls. restore reads the same key, so the key
    // must be changed in both places together.
    helper.putStringArray(state, "mUrls", target.urls);
    helper.putInt(state, "position", target.position);
    helper.putInt(state, "flag", target.flag);
    helper.putIntArray(state, "res_ids", target.resIds);
  }

  @Override public void restore(T target, Bundle state) {
    if (state != null) {
      target.urls = helper.getStringArray(state, "mUrls");
      target.position = helper.getInt(state, "position");
      target.flag = helper.getInt(state, "flag");
      target.resIds = helper.getIntArray(state, "res_ids");
      super.restore(target, state);
    }
  }
}
