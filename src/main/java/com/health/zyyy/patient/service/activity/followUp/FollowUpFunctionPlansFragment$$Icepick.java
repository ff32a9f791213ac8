/*
 * Saves and restores the plans fragment's allPlans flag under "all" and its type under "type", the
 * same keys its factory methods put into its arguments. A null Bundle restores nothing. Saving
 * writes the superclass state first, while restoring reads it last.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class FollowUpFunctionPlansFragment$$Icepick<T extends FollowUpFunctionPlansFragment> extends Injector.Object
{
  private static final Map<String, Bundler<?>> bundlers = new HashMap();
  private static final Injector.Helper helper;

  static
  {
    // The static helper is built once with this class's name prefix and the shared bundlers map.
    helper = new Injector.Helper("com.health.zyyy.patient.service.activity.followUp.FollowUpFunctionPlansFragment$$Icepick.", bundlers);
  }

  @Override
  public void a(java.lang.Object target, Bundle state)
  {
    saveState((T) target, state);
  }

  @Override
  public void b(java.lang.Object target, Bundle state)
  {
    restoreState((T) target, state);
  }

  public void restoreState(T target, Bundle state)
  {
    if (state == null)
    {
      return;
    }
    target.allPlans = helper.b(state, "all");
    target.type = helper.z(state, "type");
    super.b(target, state);
  }

  public void saveState(T target, Bundle state)
  {
    super.a(target, state);
    helper.a(state, "all", target.allPlans );
    helper.a(state, "type", target.type );
  }
}
