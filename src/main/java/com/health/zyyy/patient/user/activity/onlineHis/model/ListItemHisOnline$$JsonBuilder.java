/*
 * Copies values from a JSONObject into an existing ListItemHisOnline, key by key. Each key is
 * looked up through the finder and, only when the lookup gives a non-null result, converted by a
 * Utils call and stored in the field of the same name.
 */
package com.health.zyyy.patient.user.activity.onlineHis.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemHisOnline$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ListItemHisOnline online, JSONObject object) {
    // A null lookup skips the assignment, so the field keeps whatever value it already had: 0, 0f
    // or null on a fresh instance.
    Object str = finder.opt(object, "id");
    if(str != null) {
       online.id = Utils.e(str);
    }
    str = finder.opt(object, "doctor_name");
    if(str != null) {
       online.doctor_name = Utils.f(str);
    }
    str = finder.opt(object, "content");
    if(str != null) {
       online.content = Utils.f(str);
    }
    str = finder.opt(object, "point");
    if(str != null) {
       // point is the only float field, and id the only long.
       online.point = Utils.c(str);
    }
    str = finder.opt(object, "status");
    if(str != null) {
       online.status = Utils.f(str);
    }
    str = finder.opt(object, "create_time");
    if(str != null) {
       online.create_time = Utils.f(str);
    }
    str = finder.opt(object, "is_read");
    if(str != null) {
       online.is_read = Utils.f(str);
    }
    str = finder.opt(object, "type");
    if(str != null) {
       online.type = Utils.f(str);
    }
  }
}
