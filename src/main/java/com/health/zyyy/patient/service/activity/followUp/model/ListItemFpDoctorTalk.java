/*
 * Builds one chat message from a JSON object by reading seven string keys, then works out the
 * inherited typeCode. The no-argument constructor leaves every field unset and computes no type
 * code.
 */
package com.health.zyyy.patient.service.activity.followUp.model;

import com.health.zyyy.patient.home.activity.home.adapter.MediaTypeViewListenter;

import org.json.JSONObject;

public class ListItemFpDoctorTalk extends MediaTypeViewListenter{
    public ListItemFpDoctorTalk() {

    }

    public ListItemFpDoctorTalk(JSONObject x) {
        senderName =x.optString("sender_name");
            type =x.optString("type");
             content =x.optString("content");
            createTime =x.optString("create_time");
             photo =x.optString("photo");
             isMe=x.optString("is_me");
            sendType=x.optString("send_type");
            mediaValue=content;
            // This must run last, after sendType and type are set; for example, send_type "1" with
            // type "01" gives 11, while send_type "2" with type "05" falls through to 0.
            resolveViewType();
    }

    // send_type "1" uses the 10/11 view types, anything else 0/1
    private void resolveViewType() {
        if("1".equals(sendType))
        {
            if("00".equals(type)){
                typeCode=10;
            }else if("01".equals(type)){
                typeCode=11;
            }else{
                typeCode=10;
            }
        }else{
            if("00".equals(type)){
                typeCode=0;
            }else if("01".equals(type)){
                typeCode=1;
            }else{
                typeCode=0;
            }
        }

    }

    public String senderName;
    public String type;
    public String content;
    public String createTime;
    public String photo;
    public String isMe;
    public String sendType;
}
