/*
 * Holds one selectable group entry parsed from JSON, keeping its member list as a raw JSONArray
 * rather than as parsed objects.
 */
package com.health.zyyy.patient.service.activity.followUp.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListItemFpGroupAdd
{
    @JsonBuilder
    public int         id;
    @JsonBuilder
    public String      name;
    @JsonBuilder
    public JSONArray   member_list;
    public boolean     selected;


    public ListItemFpGroupAdd(JSONObject x) {
        JsonInject.inject(this, x);
        // selected carries no @JsonBuilder and the companion builder never sets it, so every new
        // entry starts unselected.
        selected=false;
    }

}
