/*
 * Copies six keys of a JSON object into the same-named fields of a GroupMember, looking each up
 * through the supplied Finder and assigning only non-null results.
 */
package com.health.zyyy.patient.service.activity.followUp.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class GroupMember$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, GroupMember target, JSONObject source) {
    Object value = null;
    value = finder.opt(source, "id");
    if (value != null) {
      // id is the only int field and the only one converted through Utils.d; the other five go
      // through Utils.f into Strings.
      target.id = Utils.d(value);
    }
    
    value = finder.opt(source, "name");
    if (value != null) {
      target.name = Utils.f(value);
    }
    
    value = finder.opt(source, "sex");
    if (value != null) {
      target.sex = Utils.f(value);
    }
    
    value = finder.opt(source, "phone");
    if (value != null) {
      target.phone = Utils.f(value);
    }
    
    value = finder.opt(source, "number");
    if (value != null) {
      target.number = Utils.f(value);
    }
    
    value = finder.opt(source, "position");
    if (value != null) {
      target.position = Utils.f(value);
    }
  }
}
