/*
 * Model for one article's detail data, held as seven public string fields marked @JsonBuilder. The
 * constructor passes itself and the JSONObject to JsonInject.inject, and the keys read in
 * ArticleDetailModel$$JsonBuilder match these field names.
 */
package com.health.zyyy.patient.subscribe.activity.article.model;

import com.health.zyyy.patient.home.activity.home.model.TypeModel;
import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ArticleDetailModel extends TypeModel {
    @JsonBuilder
    public String begin_date;
    @JsonBuilder
    public String image_url;
    @JsonBuilder
    public String title;
    @JsonBuilder
    public String content;
    @JsonBuilder
    public String source;
    @JsonBuilder
    public String detail_url;
    @JsonBuilder
    public String class_name;

    public ArticleDetailModel(JSONObject jso){
        JsonInject.inject(this,jso);
    }
}
