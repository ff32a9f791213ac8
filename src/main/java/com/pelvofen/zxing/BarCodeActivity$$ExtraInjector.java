/*
 * Copies the "flag" extra from source into BarCodeActivity.flag through the Dart finder, leaving
 * the field unchanged when the extra is absent.
 */
package com.pelvofen.zxing;

import com.f2prateek.dart.Dart;

public class BarCodeActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final BarCodeActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "flag");
    if (object != null) {
      target.flag = (java.lang.Integer) object;
    }
  }
}
