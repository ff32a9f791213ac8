/*
 * Sends one chat message, either text or a single file, to an online consultation and appends the
 * server's echo to GroupDoctorTalkActivity. The request is built by chaining setIdAndType with
 * setText, setFile or setContentParams. It is sent by loadFirstPage or loadNextPage, which both
 * fire the same single request. parseJson turns the reply's "model" object into a ListItemTalkNews
 * and fills the sender name and photo from local AppConfig. onSuccess then hands the item to
 * addNews. isEnd always returns true, so a pager never asks for more.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.task;

import android.app.Activity;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorTalkActivity;
import com.health.zyyy.patient.service.activity.groupDoctor.model.InstantMessagingModel;
import com.health.zyyy.patient.service.activity.online.model.ListItemTalkNews;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import icepick.State;

import java.io.File;

import org.json.JSONObject;

public class GroupSendMessageTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {

    private AppHttpFileRequest<ListItemTalkNews> fileRequest;
    /**
     * The Icepick saver for this class keeps this field across state saves. The request reads
     * msg_type from its own parameters, not from this field.
     */
    @State String msgType;

    public GroupSendMessageTask(Activity context, Object target) {
        super(context, target);

        this.fileRequest = new AppHttpFileRequest<ListItemTalkNews>(context, this);
        this.fileRequest.setApiName("api.chronic.patient.online.consultation2.0");
    }

    public GroupSendMessageTask setIdAndType(long chatId, String consultationType) {
        fileRequest.add("id", chatId);
        fileRequest.add("type", consultationType);
        return this;
    }


    /**
     * Takes msg_type straight from the caller, whereas setFile fixes it to "2" and setText fixes
     * it to "1".
     */
    public GroupSendMessageTask setContentParams(String patientId,
                                                 String content, String msgType) {
        fileRequest.add("content_id", patientId);
        fileRequest.add("content", content);
        fileRequest.add("msg_type", msgType);

        return this;
    }

    /**
     * Sets msg_type "2" and a file count of 1, and clears earlier files so only this file is
     * uploaded. Any content added before stays in the parameters.
     */
    public GroupSendMessageTask setFile(File file) {
        fileRequest.add("msg_type", "2");
        fileRequest.add("file_count", 1);
        fileRequest.clearFiles();
        fileRequest.addFile(file);
        return this;
    }

    /**
     * Clears attached files so a task reused after setFile sends text only. The file_count
     * parameter added by an earlier setFile is not removed here.
     */
    public GroupSendMessageTask setText(String content) {
        fileRequest.add("content", content);
        fileRequest.clearFiles();
        fileRequest.add("msg_type", "1");
        return this;
    }

    @Override
    public int getStartPage() {
        return 0;
    }

    @Override
    public int getEndPage() {
        return -1;
    }

    @Override
    public void loadFirstPage() {
        fileRequest.request();
    }

    @Override
    public void loadNextPage() {
        fileRequest.request();
    }

    @Override
    public boolean isEnd() {
        return true;
    }

    public ListItemTalkNews parseJson(JSONObject object)
            throws AppPaserException {
        // The reply carries the stored message under "model". The sender name and photo come from
        // the local user settings, not from the reply.
        InstantMessagingModel model = new InstantMessagingModel(
                object.optJSONObject("model"));
        ListItemTalkNews myNews = new ListItemTalkNews(model);
        AppConfig appConfig = AppConfig.getInstance(AppContext.getInstance());
        myNews.sourceName = appConfig.getUserName();
        // The photo value is read through getDecryptedValue and stored in sourceDate.
        myNews.sourceDate = appConfig.getDecryptedValue("photo");
        return myNews;
    }

    /**
     * The cast requires the target to be a GroupDoctorTalkActivity; any other target throws
     * ClassCastException.
     */
    public void showMessage(ListItemTalkNews responseInfo) {
        ((GroupDoctorTalkActivity) getTarget()).addNews(responseInfo);
    }

    @Override
    public Object parseResponse(JSONObject object) throws AppPaserException {

        return parseJson(object);
    }

    @Override
    public void onSuccess(Object response) {
        ListItemTalkNews responseInfo = (ListItemTalkNews) response;
        showMessage(responseInfo);

    }

}
