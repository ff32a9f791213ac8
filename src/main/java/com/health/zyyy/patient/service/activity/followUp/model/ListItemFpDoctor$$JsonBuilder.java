/*
 * Copies eight keys of a JSON object into the same-named fields of a ListItemFpDoctor through the
 * supplied Finder, assigning a field only when its lookup is non-null.
 */
package com.health.zyyy.patient.service.activity.followUp.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemFpDoctor$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ListItemFpDoctor target, JSONObject source) {
    Object value = null;
    value = finder.opt(source, "relation_id");
    if (value != null) {
      // relation_id, doctor_id and group_id are the int fields and the only ones passed through
      // Utils.d.
      target.relation_id = Utils.d(value);
    }
    
    value = finder.opt(source, "msg_type");
    if (value != null) {
      target.msg_type = Utils.f(value);
    }
    
    value = finder.opt(source, "content");
    if (value != null) {
      target.content = Utils.f(value);
    }
    
    value = finder.opt(source, "type");
    if (value != null) {
      target.type = Utils.f(value);
    }
    
    value = finder.opt(source, "name");
    if (value != null) {
      target.name = Utils.f(value);
    }
    
    value = finder.opt(source, "photo");
    if (value != null) {
      target.photo = Utils.f(value);
    }
    
    value = finder.opt(source, "doctor_id");
    if (value != null) {
      target.doctor_id = Utils.d(value);
    }
    
    value = finder.opt(source, "group_id");
    if (value != null) {
      // group_id is the last key; a null lookup here leaves it at 0 on a new object.
      target.group_id = Utils.d(value);
    }
  }
}
