/*
 * Saves and restores the activity's keyword field in an instance-state Bundle under the key
 * "keyword", layered on the superclass injector. Restore returns early on a null bundle, leaving
 * the field as it was.
 */
package com.health.zyyy.patient.home.activity.register;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RegisterTimeSearchFacultyActivity$$Icepick<T extends RegisterTimeSearchFacultyActivity> extends Injector.Object<T>
{
  private static final Map<String, Bundler<?>> bundlers;
  private static final Injector.Helper helper;

  static
  {
    bundlers = new HashMap();
    // The helper reads and writes bundle entries using this class name string; the bundler map
    // stays empty because only a plain String is stored.
    helper = new Injector.Helper("com.health.zyyy.patient.home.activity.register.RegisterTimeSearchFacultyActivity$$Icepick.", bundlers);
  }

  @Override
  public void restore(T target, Bundle state)
  {
    if (state == null)
      return;
    target.keyword = helper.getString(state, "keyword");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state)
  {
    super.save(target, state);
    helper.putString(state, "keyword", target.keyword);
  }
}
