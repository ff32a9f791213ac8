/*
 * List entry for one article, built either from a JSONObject through JsonInject.inject or from a
 * Parcel. The Parcel constructor and writeToParcel must handle the seven fields in the same order,
 * id first as a long and then the six strings. If the two orders differ, rebuilt objects get their
 * fields swapped.
 */
package com.health.zyyy.patient.subscribe.activity.article.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.health.zyyy.patient.home.activity.home.model.TypeModel;
import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemArticle extends TypeModel implements Parcelable {
    @JsonBuilder
    public long id;
    @JsonBuilder
    public String image_url;
    @JsonBuilder
    public String title;
    @JsonBuilder
    public String class_name;
    @JsonBuilder
    public String detail_url;
    @JsonBuilder
    public String is_new;
    @JsonBuilder
    public String begin_date;

    public ListItemArticle(JSONObject jso) {
        JsonInject.inject(this, jso);
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, image_url, title, class_name,
     * detail_url, is_new, begin_date.
     */
    protected ListItemArticle(Parcel in) {
        id = in.readLong();
        image_url = in.readString();
        title = in.readString();
        class_name = in.readString();
        detail_url = in.readString();
        is_new = in.readString();
        begin_date = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel. newArray
     * only allocates, leaving every slot null.
     */
    public static final Creator<ListItemArticle> CREATOR = new Creator<ListItemArticle>() {
        @Override
        public ListItemArticle createFromParcel(Parcel in) {
            return new ListItemArticle(in);
        }

        @Override
        public ListItemArticle[] newArray(int size) {
            return new ListItemArticle[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(image_url);
        dest.writeString(title);
        dest.writeString(class_name);
        dest.writeString(detail_url);
        dest.writeString(is_new);
        dest.writeString(begin_date);
    }

}
