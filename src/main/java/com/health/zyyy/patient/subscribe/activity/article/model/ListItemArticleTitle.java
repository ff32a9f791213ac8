/*
 * Holder for an article title entry with an id and three strings, built either from JSON through
 * JsonInject.inject or directly from given values.
 */
package com.health.zyyy.patient.subscribe.activity.article.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemArticleTitle {

    @JsonBuilder
    public long id;
    @JsonBuilder
    public String name;
    @JsonBuilder
    public String is_select;
    @JsonBuilder
    public String is_new;

    public ListItemArticleTitle(JSONObject jso) {
        JsonInject.inject(this, jso);
    }

    /**
     * The int id widens to long on assignment, so this constructor cannot take ids beyond the int
     * range.
     */
    public ListItemArticleTitle(int id, String name, String is_select, String is_new) {
        this.id = id;
        this.name = name;
        this.is_select = is_select;
        this.is_new = is_new;
    }
}
