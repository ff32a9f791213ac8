/*
 * Saves and restores departmentId in an instance-state Bundle under the key "id". restore sets the
 * field before calling the superclass, and save writes it after the superclass. A null bundle on
 * restore leaves the field unchanged.
 */
package com.health.zyyy.patient.home.activity.register;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RegisterTimeSecondFacultyActivity$$Icepick<T extends RegisterTimeSecondFacultyActivity> extends Injector.Object<T>
{
  private static final Map<String, Bundler<?>> bundlers;
  private static final Injector.Helper helper;

  static
  {
    bundlers = new HashMap();
    // The helper reads and writes entries using this class name string; the bundler map stays
    // empty because only a primitive long is stored.
    helper = new Injector.Helper("com.health.zyyy.patient.home.activity.register.RegisterTimeSecondFacultyActivity$$Icepick.", bundlers);
  }

  @Override
  public void restore(T target, Bundle state)
  {
    if (state == null)
      return;
    target.departmentId = helper.getLong(state, "id");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state)
  {
    super.save(target, state);
    helper.putLong(state, "id", target.departmentId);
  }
}
