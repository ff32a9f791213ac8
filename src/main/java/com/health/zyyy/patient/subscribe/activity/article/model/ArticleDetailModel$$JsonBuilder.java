/*
 * Copies seven string fields of ArticleDetailModel from a JSONObject, one key per field, each
 * named like its field. Each value comes from finder.opt and goes through Utils.f before
 * assignment. A key that yields null is skipped, so that field keeps whatever it held before,
 * which is null on a fresh object.
 */
package com.health.zyyy.patient.subscribe.activity.article.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ArticleDetailModel$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ArticleDetailModel target, JSONObject source) {
    Object value;
    value = finder.opt(source, "begin_date");
    if (value != null) {
      target.begin_date = Utils.f(value);
    }
    value = finder.opt(source, "image_url");
    if (value != null) {
      target.image_url = Utils.f(value);
    }
    value = finder.opt(source, "title");
    if (value != null) {
      target.title = Utils.f(value);
    }
    value = finder.opt(source, "content");
    if (value != null) {
      target.content = Utils.f(value);
    }
    value = finder.opt(source, "source");
    if (value != null) {
      target.source = Utils.f(value);
    }
    value = finder.opt(source, "detail_url");
    if (value != null) {
      target.detail_url = Utils.f(value);
    }
    value = finder.opt(source, "class_name");
    if (value != null) {
      target.class_name = Utils.f(value);
    }
  }
}
