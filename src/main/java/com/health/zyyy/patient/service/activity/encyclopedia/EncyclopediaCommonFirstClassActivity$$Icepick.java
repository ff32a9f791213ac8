/*
 * Writes the first-class activity's six state fields into a Bundle and reads them back, each
 * stored under its own field name through Icepick's helper. This lets the screen keep its type,
 * title, class id and date when it is recreated. Primitive fields use the matching typed put and
 * get, so their zero values are saved and restored as well.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EncyclopediaCommonFirstClassActivity$$Icepick<T extends com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaCommonFirstClassActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaCommonFirstClassActivity$$Icepick.", bundlers);

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putInt(state, "type", target.type);
    helper.putString(state, "title", target.title);
    helper.putLong(state, "id", target.id);
    helper.putInt(state, "year", target.year);
    helper.putInt(state, "month", target.month);
    helper.putInt(state, "day", target.day);
  }

  @Override public void restore(T target, Bundle state) {
    // With a null bundle nothing is read, and every field keeps its current value.
    if (state == null) {
      return;
    }
    // Each get must use the same type as the matching put in save: int for type and the date
    // parts, long for id, String for title.
    target.type = helper.getInt(state, "type");
    target.title = helper.getString(state, "title");
    target.id = helper.getLong(state, "id");
    target.year = helper.getInt(state, "year");
    target.month = helper.getInt(state, "month");
    target.day = helper.getInt(state, "day");
    super.restore(target, state);
  }
}
