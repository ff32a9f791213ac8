/*
 * Serializable push payload filled from the custom content JSON of a push message.
 */
package com.health.zyyy.patient.common.push;

import java.io.Serializable;

import org.json.JSONObject;

public final class PushReceiverMessage implements Serializable {
    private static final long serialVersionUID = 3264637344650568178L;
    public long target_id;
	public String msgType;
	public String content;
	public String date;
	public String temp1;
	public String temp2;
	public String temp3;
	public String temp4;
	public String sound;
	public String title = "新消息";

    /**
     * Absent keys give 0 for target_id and empty strings elsewhere. date comes from the "type"
     * key, and temp1 to temp4 from "tmp1" to "tmp4". title is never read here, so it keeps its
     * default until it is set.
     */
    public void setCustomContent(JSONObject object){
        target_id = object.optLong("target_id");
        date = object.optString("type");
        content = object.optString("alert");
        msgType = object.optString("msg_type");
        temp1 = object.optString("tmp1");
        temp2 = object.optString("tmp2");
        temp3 = object.optString("tmp3");
        temp4 = object.optString("tmp4");
        sound = object.optString("sound");
    }
}
