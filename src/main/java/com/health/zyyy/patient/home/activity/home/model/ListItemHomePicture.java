/*
 * Home picture item read from JSON through org.json opt calls, where missing keys yield 0 or an
 * empty string.
 */
package com.health.zyyy.patient.home.activity.home.model;

import org.json.JSONObject;

public class ListItemHomePicture {
    public long id;
    public String imageUrl;
    public String articleUrl;
    public String title;
    /**
     * Set by neither constructor; stays 0 until assigned.
     */
    public int position;
    public ListItemHomePicture(JSONObject jso) {
        id = jso.optInt("id");
        imageUrl = jso.optString("imgurl");
        articleUrl = jso.optString("article_url");
        title = jso.optString("title");

    }

    public ListItemHomePicture() {
    }


}
