/*
 * Sends one follow-up message, either text or media, to a doctor or a group through
 * api.fp.patient.add.news, then shows it in FollowUpDoctorTalkActivity once the server answers.
 * Callers run configureRequest, then sendText or sendMedia, then loadFirstPage, and the send
 * methods throw if configureRequest has not set type. The message fields are kept as Icepick state
 * so that buildTalk can assemble the local copy from what was sent plus the server's create_time.
 */
package com.health.zyyy.patient.service.activity.followUp.task;

import android.app.Activity;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.service.activity.followUp.FollowUpDoctorTalkActivity;
import com.health.zyyy.patient.service.activity.followUp.model.ListItemFpDoctorTalk;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import icepick.State;

import org.json.JSONObject;

public class FpSendMessageTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {

    private AppHttpFileRequest<ListItemFpDoctorTalk> request;

    @State
    String type;
    @State
    String msgType;
    @State
    long doctorId;
    @State
    long groupId;
    @State
    String content;
    @State
    String time;

    @Override
    public Object parseResponse(JSONObject jo) throws AppPaserException {
        return buildTalk(jo);
    }

    @Override
    public void onSuccess(Object data) {
        ListItemFpDoctorTalk talk = (ListItemFpDoctorTalk) data;
        showTalk(talk);
    }

    public FpSendMessageTask(Activity activity, Object tag) {
        super(activity, tag);
        request = new AppHttpFileRequest<>(activity, this);
        // The endpoint is fixed here, so configureRequest only adds parameters.
        request.setApiName("api.fp.patient.add.news");
    }

    /**
     * @param type "1" 时使用 doctorId，否则使用 groupId
     */
    public FpSendMessageTask configureRequest(int doctorId, int groupId, String type, int relationId) {
        request.add("type", type);
        // type is stored as well as sent, because sendText and sendMedia check it to tell whether
        // configureRequest has run.
        this.type = type;
        if ("1".equals(type)) {
            request.add("doctor_id", doctorId);
        } else {
            request.add("group_id", groupId);
        }
        request.add("relation_id", relationId);
        return this;
    }

    public FpSendMessageTask sendMedia(String filePath, String content) {

        if (type == null) {
            throw new IllegalArgumentException("send task >> 'type' should not be null");
        }

        // Media messages use msg_type 01 and send filePath as the content parameter. The content
        // argument is kept only locally, for buildTalk to display.
        request.add("msg_type", "01");
        request.clearFiles();
        request.add("content", filePath);
        this.msgType = "01";
        this.content = content;

        return this;
    }

    public FpSendMessageTask sendText(String text) {

        if (type == null) {
            throw new IllegalArgumentException("send task >> 'type' should not be null");
        }

        request.add("content", text);
        request.clearFiles();
        request.add("msg_type", "00");
        this.msgType = "00";
        this.content = text;

        return this;
    }

    @Override
    public int getPageStart() {
        return 0;
    }

    @Override
    public int getPageEnd() {
        return -1;
    }

    @Override
    public void loadFirstPage() {
        request.request();
    }

    @Override
    public void loadNextPage() {
        // Both load methods send the same single request, and isEnd always returns true, so the
        // task reports itself finished after one request.
        request.request();
    }

    @Override
    public boolean isEnd() {
        return true;
    }

    public void showTalk(ListItemFpDoctorTalk talk) {
        FollowUpDoctorTalkActivity activity = (FollowUpDoctorTalkActivity) getActivity();
        activity.addTalk(talk);
    }

    public ListItemFpDoctorTalk buildTalk(JSONObject jo) throws AppPaserException {
        ListItemFpDoctorTalk talk = new ListItemFpDoctorTalk();
        AppConfig config = AppConfig.getInstance(AppContext.getInstance());

        // The sender name and photo come from the local AppConfig rather than the response;
        // create_time is the only value read from jo.
        talk.senderName = config.getUserName();
        talk.photo = config.getDecryptedValue("photo");
        talk.content = content;
        talk.createTime = jo.optString("create_time");
        talk.isMe = "0";
        talk.type = msgType;
        // Any msgType other than 00, including null, gets typeCode 1. A sendText message therefore
        // maps to 0 and a sendMedia message maps to 1.
        if ("00".equals(msgType)) {  //文字
            talk.typeCode = 0;
        } else {//图片
            talk.typeCode = 1;
        }
        return talk;
    }
}
