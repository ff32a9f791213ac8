/*
 * Push message item for the home list. The JSON constructor fills the annotated fields and then
 * sets the inherited typeCode from user_type. The String constructor builds a message holding only
 * content and marks it as a system message.
 */
package com.health.zyyy.patient.home.activity.home.model;

import com.health.zyyy.patient.home.activity.home.adapter.MediaTypeViewListenter;
import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemHomePushNews extends MediaTypeViewListenter{

    @JsonBuilder
    public String content;
    @JsonBuilder
    public String msg_type;
    @JsonBuilder
    public long target_id;
    @JsonBuilder
    public String create_time;
    @JsonBuilder
    /**
     * 1：系统 ，0：用户
     */
    public String user_type;
    @JsonBuilder
    public String tmp1;
    @JsonBuilder
    public String tmp2;
    @JsonBuilder
    public String tmp3;

    public ListItemHomePushNews(JSONObject detailItem) {
        JsonInject.inject(this, detailItem);
        // view type: 0 for user messages, 1 for system messages
        if ("0".equals(user_type)) {
            typeCode = 0;
        } else {
            typeCode = 1;
        }
    }

    public ListItemHomePushNews(String addAppoint) {
        this.content = addAppoint;
        user_type = "1";
        typeCode = 1;

    }
}
