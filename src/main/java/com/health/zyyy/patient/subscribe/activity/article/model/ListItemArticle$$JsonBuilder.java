/*
 * Fills the seven fields of ListItemArticle from a JSONObject, reading each key named after its
 * field through finder.opt. The numeric id goes through Utils.e and every string field through
 * Utils.f. A key whose value comes back null is skipped, which leaves id at 0 and the strings at
 * null on a new object.
 */
package com.health.zyyy.patient.subscribe.activity.article.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemArticle$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ListItemArticle target, JSONObject source) {
    Object value;
    value = finder.opt(source, "id");
    if (value != null) {
      target.id = Utils.e(value);
    }
    value = finder.opt(source, "image_url");
    if (value != null) {
      target.image_url = Utils.f(value);
    }
    value = finder.opt(source, "title");
    if (value != null) {
      target.title = Utils.f(value);
    }
    value = finder.opt(source, "class_name");
    if (value != null) {
      target.class_name = Utils.f(value);
    }
    value = finder.opt(source, "detail_url");
    if (value != null) {
      target.detail_url = Utils.f(value);
    }
    value = finder.opt(source, "is_new");
    if (value != null) {
      target.is_new = Utils.f(value);
    }
    value = finder.opt(source, "begin_date");
    if (value != null) {
      target.begin_date = Utils.f(value);
    }
  }
}
