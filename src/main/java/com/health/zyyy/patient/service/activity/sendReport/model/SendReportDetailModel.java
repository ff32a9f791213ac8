/*
 * Delivery-order details, meaning the recipient name, address and phone, the delivery status and
 * delivery fields, times and ids, built from a JSONObject through JsonInject.
 */
package com.health.zyyy.patient.service.activity.sendReport.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import java.util.ArrayList;

import org.json.JSONObject;

public class SendReportDetailModel {

    @JsonBuilder public String name;
    @JsonBuilder public String address;
    @JsonBuilder public String delivery_status;
    @JsonBuilder public String delivery_name;
    @JsonBuilder public String  create_time;
    @JsonBuilder public String flag;
    @JsonBuilder public String phone;
    @JsonBuilder public String order_id;
    @JsonBuilder public long id;
    @JsonBuilder public String delivery_no;

    public ArrayList<ListItemSendReport> items;


    public SendReportDetailModel(JSONObject jsonObject) {
        JsonInject.inject(this, jsonObject);
    }
}
