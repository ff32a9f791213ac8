/*
 * Copies the id, question and url entries of a JSON object into a QuestionModel's fields,
 * converting each value to that field's type.
 */
package com.health.zyyy.patient.user.activity.question.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class QuestionModel$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, QuestionModel target, JSONObject source) {
    Object value;
    value = finder.opt(source, "id");
    // A missing key skips the assignment, so id stays 0 and both strings stay null.
    if (value != null) {
      target.id = Utils.asLong(value);
    }
    
    value = finder.opt(source, "question");
    if (value != null) {
      target.question = Utils.asString(value);
    }
    
    value = finder.opt(source, "url");
    if (value != null) {
      target.url = Utils.asString(value);
    }
  }
}
