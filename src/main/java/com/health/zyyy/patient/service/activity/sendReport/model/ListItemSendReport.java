/*
 * One report entry, holding its order id, report type, barcode and test name, which can be built
 * from a server JSONObject or passed between Android components as a Parcelable. The JSON
 * constructor hands the annotated fields to JsonInject, while the parcel path reads and writes
 * them by hand.
 */
package com.health.zyyy.patient.service.activity.sendReport.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemSendReport implements Parcelable {

    @JsonBuilder public long ordercar_id;//:报告列表Id
    @JsonBuilder public String report_type;//:检查单类型
    @JsonBuilder public String report_no;//:条形码
    @JsonBuilder public String test_name;//：检查项目名称

    public ListItemSendReport(JSONObject object) {
        JsonInject.inject(this, object);
    }


    public static final Creator<ListItemSendReport> CREATOR = new Creator<ListItemSendReport>() {
        @Override
        public ListItemSendReport createFromParcel(Parcel source) {
            return new ListItemSendReport(source);
        }

        @Override
        public ListItemSendReport[] newArray(int size) {
            return new ListItemSendReport[size];
        }
    };

    /**
     * Reads must follow writeToParcel's order exactly, long first and then report_type, report_no,
     * test_name; swapping two writes would silently swap the strings on the receiving side.
     */
    protected ListItemSendReport(Parcel in) {
        this.ordercar_id = in.readLong();
        this.report_type = in.readString();
        this.report_no = in.readString();
        this.test_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.ordercar_id);
        dest.writeString(this.report_type);
        dest.writeString(this.report_no);
        dest.writeString(this.test_name);
    }
}
