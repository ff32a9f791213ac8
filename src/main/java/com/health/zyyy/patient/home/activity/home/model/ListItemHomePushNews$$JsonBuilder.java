/*
 * Fills a ListItemHomePushNews from eight JSON keys, each matched to the field of the same name. A
 * field is assigned only when the finder returns a non-null value for its key.
 */
package com.health.zyyy.patient.home.activity.home.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

/**
 * ListItemHomePushNews
 */

public class ListItemHomePushNews$$JsonBuilder {

    public static void inject(JsonInject.Finder finder, ListItemHomePushNews target, JSONObject data) {
        Object object;
        object = finder.opt(data, "content");
        if (object != null) {
            target.content = Utils.f(object);
        }
        object = finder.opt(data, "msg_type");
        if (object != null) {
            target.msg_type = Utils.f(object);
        }
        // target_id is the only long field and the only key passed through Utils.e; every other
        // key goes through Utils.f.
        object = finder.opt(data, "target_id");
        if (object != null) {
            target.target_id = Utils.e(object);
        }
        object = finder.opt(data, "create_time");
        if (object != null) {
            target.create_time = Utils.f(object);
        }
        // The user_type set here is what the ListItemHomePushNews constructor reads next to pick
        // its typeCode.
        object = finder.opt(data, "user_type");
        if (object != null) {
            target.user_type = Utils.f(object);
        }
        object = finder.opt(data, "tmp1");
        if (object != null) {
            target.tmp1 = Utils.f(object);
        }
        object = finder.opt(data, "tmp2");
        if (object != null) {
            target.tmp2 = Utils.f(object);
        }
        object = finder.opt(data, "tmp3");
        if (object != null) {
            target.tmp3 = Utils.f(object);
        }

    }

}
