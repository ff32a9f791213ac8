/*
 * Fills id, name, is_select and is_new of ListItemArticleTitle from the JSONObject keys of the
 * same names. id passes through Utils.e and the strings through Utils.f. A key whose value is null
 * is skipped, leaving that field unchanged.
 */
package com.health.zyyy.patient.subscribe.activity.article.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemArticleTitle$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ListItemArticleTitle target, JSONObject source) {
    Object value;
    value = finder.opt(source, "id");
    if (value != null) {
      target.id = Utils.e(value);
    }
    value = finder.opt(source, "name");
    if (value != null) {
      target.name = Utils.f(value);
    }
    value = finder.opt(source, "is_select");
    if (value != null) {
      target.is_select = Utils.f(value);
    }
    value = finder.opt(source, "is_new");
    if (value != null) {
      target.is_new = Utils.f(value);
    }
  }
}
