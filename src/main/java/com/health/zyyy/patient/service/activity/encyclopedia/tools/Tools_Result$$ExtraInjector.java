/*
 * Copies the required "result" extra into Tools_Result.info and throws IllegalStateException when
 * it is absent. Tools_8_YTB_Activity always supplies it, because its result string starts as an
 * empty string rather than null.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.tools;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class Tools_Result$$ExtraInjector {
  public static void inject(Dart.Finder finder, Tools_Result target, Object source) {
    Object value = null;
  
    value = finder.getExtra(source, "result");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'result' for field 'info' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.info = (String) value;
  }
}
