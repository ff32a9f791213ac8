package com.health.zyyy.patient.service.activity.online.model;

import com.health.zyyy.patient.common.utils.SexDateUtils;
import com.health.zyyy.patient.home.activity.home.adapter.MediaTypeViewListenter;
import com.health.zyyy.patient.service.activity.groupDoctor.model.InstantMessagingModel;

import org.json.JSONObject;

/**
 * One chat record in a talk list. The inherited typeCode selects the view and is derived from
 * typeCode2 and askFlag.
 */
@SuppressWarnings("all")
public class ListItemTalkNews extends MediaTypeViewListenter {
    public long id;
    public long sourceId;
    public String sourceName;
    public String sourceDate;
    public long fileUrl;
    public String extraInfo;
    public String content;
    public long time;
    public float score;
    public String askFlag;
    public String fileAddress;
    public String typeCode2;
    public long parentId;
    public String createTime;

    /**
     * Builds a chat record from its JSON form.
     *
     * @param object
     */
    public ListItemTalkNews(JSONObject object) {
        this.id = object.optLong("id");
        // The key fid holds the parent record id.
        this.parentId = object.optLong("fid");
        this.createTime = object.optString("create_time");
        this.askFlag = object.optString("is_ask");
        this.fileAddress = object.optString("file_address");
        this.content = object.optString("content");
        this.typeCode2 = object.optString("type");
        this.time = object.optLong("time");
        // Must run after askFlag and typeCode2 are set. A missing or unknown type leaves typeCode
        // unchanged.
        computeMediaType();
        mediaValue = object.optString("file_address");
    }

    /**
     * Builds a chat record from an instant message, mapping its message type to a type code.
     *
     * @param msg
     */
    public ListItemTalkNews(InstantMessagingModel msg) {
        this.sourceId = msg.senderId;
        this.sourceName = msg.senderName;
        this.sourceDate = msg.senderPhoto;
        this.content = msg.content;
        this.fileUrl = msg.contentId;
        this.time = msg.time;
        this.createTime = msg.date;
        // isMe must not be null. "1" becomes askFlag "2"; any other value becomes "1".
        this.askFlag = msg.isMe.equals("1") ? "2" : "1";
        // Example: msgType "1" with isMe "1" gives typeCode2 "00" and typeCode 0; with
        // another isMe it gives 10. Unlisted types leave typeCode2 null.
        if ("1".equals(msg.msgType))
            this.typeCode2 = "00";
        else if ("2".equals(msg.msgType))
            this.typeCode2 = "01";
        else if ("3".equals(msg.msgType)) {
            this.extraInfo = msg.voiceTime;
            this.typeCode2 = "05";
        } else if ("4".equals(msg.msgType))
            this.typeCode2 = "08";
        else if ("5".equals(msg.msgType))
            this.typeCode2 = "09";
        else if ("7".equals(msg.msgType))
            this.typeCode2 = "02";
        else if ("8".equals(msg.msgType))
            this.typeCode2 = "03";
        else if ("9".equals(msg.msgType))
            this.typeCode2 = "06";
        else if ("-1".equals(msg.msgType))
            this.typeCode2 = "07";
        computeMediaType();
        // Here the media value is the message content, not a file address.
        mediaValue = content;
    }

    /**
     * @param mediaType
     * @param mediaValue
     * @param createTime
     */
    public ListItemTalkNews(int mediaType, String mediaValue, String createTime) {
        // These constructors set typeCode directly and skip computeMediaType, so askFlag and
        // typeCode2 stay null.
        super.typeCode = mediaType;
        this.content = mediaValue;
        this.createTime = createTime;
    }

    public ListItemTalkNews(int mediaType, String mediaValue) {
        super.typeCode = mediaType;
        this.content = mediaValue;
    }

    public ListItemTalkNews(int mediaType, float mediaValue) {
        super.typeCode = mediaType;
        // The float is stored in score; content stays null.
        score = mediaValue;
    }


    /**
     * Derives the view media type from the type code and the ask flag.
     */
    public void computeMediaType() {
        // "07" gives 7 whatever askFlag is. "08" and "09" map only when askFlag is "1" (17 and
        // 18).
        if ("07".equals(this.typeCode2)) {
            this.typeCode = 7;

        } else if ("2".equals(this.askFlag)) {
            if ("00".equals(this.typeCode2))
                this.typeCode = 0;
            else if ("01".equals(this.typeCode2))
                this.typeCode = 1;
            else if ("02".equals(this.typeCode2))
                this.typeCode = 2;
            else if ("03".equals(this.typeCode2))
                this.typeCode = 3;
            else if ("04".equals(this.typeCode2))
                this.typeCode = 4;
            else if ("05".equals(this.typeCode2))
                this.typeCode = 5;
            else if ("06".equals(this.typeCode2))
                this.typeCode = 6;
        } else if ("1".equals(this.askFlag)) {
            if ("00".equals(this.typeCode2))
                this.typeCode = 10;
            else if ("01".equals(this.typeCode2))
                this.typeCode = 11;
            else if ("02".equals(this.typeCode2))
                this.typeCode = 12;
            else if ("03".equals(this.typeCode2))
                this.typeCode = 13;
            else if ("04".equals(this.typeCode2))
                this.typeCode = 14;
            else if ("05".equals(this.typeCode2))
                this.typeCode = 15;
            else if ("06".equals(this.typeCode2))
                this.typeCode = 16;
            else if ("08".equals(this.typeCode2))
                this.typeCode = 17;
            else if ("09".equals(this.typeCode2))
                this.typeCode = 18;
        }
    }

    public ListItemTalkNews() {
    }

    public static ListItemTalkNews fromContent(String msg) {
        ListItemTalkNews listItemTalkNews = new ListItemTalkNews();
        listItemTalkNews.content = msg;
        // typeCode 3 is set directly, without typeCode2 or askFlag.
        listItemTalkNews.typeCode = 3;
        listItemTalkNews.createTime = SexDateUtils.getToday();
        return listItemTalkNews;
    }

}
