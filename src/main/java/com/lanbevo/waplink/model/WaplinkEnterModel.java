/*
 * Carries the page entry settings between components as a Parcelable. The parcel constructor reads
 * the fields in exactly the order writeToParcel writes them. Any new field must be added at the
 * same position in both methods, or every field after it is read wrongly.
 */
package com.lanbevo.waplink.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 打开互联网医院页面的入口参数
 */
public class WaplinkEnterModel implements Parcelable {

    /** 首先加载的地址 */
    public String url;
    /** 首页地址，为空时取 url */
    public String homeUrl;
    /** 地址包含它时显示右侧操作按钮 */
    public String actionUrl;
    /** 地址包含它时关闭页面 */
    public String finishUrl;
    /** 分享内容 "文字_链接"，为空或不含 "_" 时不分享 */
    public String shareData;
    /** 地址包含其中之一时，返回前先确认 */
    public String[] warnUrls;
    /** 地址包含其中之一时，返回键回到首页 */
    public String[] goHomeUrls;

    public WaplinkEnterModel() {
    }

    /**
     * The order must match writeToParcel. Strings or arrays that were written as null come back as
     * null.
     */
    protected WaplinkEnterModel(Parcel in) {
        url = in.readString();
        homeUrl = in.readString();
        actionUrl = in.readString();
        finishUrl = in.readString();
        shareData = in.readString();
        warnUrls = in.createStringArray();
        goHomeUrls = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(homeUrl);
        dest.writeString(actionUrl);
        dest.writeString(finishUrl);
        dest.writeString(shareData);
        dest.writeStringArray(warnUrls);
        dest.writeStringArray(goHomeUrls);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and string arrays are written, with no file descriptors.
        return 0;
    }

    public static final Creator<WaplinkEnterModel> CREATOR = new Creator<WaplinkEnterModel>() {
        @Override
        public WaplinkEnterModel createFromParcel(Parcel in) {
            return new WaplinkEnterModel(in);
        }

        @Override
        public WaplinkEnterModel[] newArray(int size) {
            return new WaplinkEnterModel[size];
        }
    };
}
