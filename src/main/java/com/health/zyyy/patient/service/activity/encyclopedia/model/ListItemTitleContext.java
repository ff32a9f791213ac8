/*
 * Holds a title and a context text, set either from a JSONObject via JsonInject or directly from
 * two strings, with no check on either value.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemTitleContext {
    @JsonBuilder
    public String title;
    @JsonBuilder
    public String context;

    public ListItemTitleContext(JSONObject obj) {
        JsonInject.inject(this, obj);
    }

    public ListItemTitleContext(String title, String context) {
        this.title = title;
        this.context = context;
    }

}
