/*
 * Holds one question and its answer options, parsed from JSON or rebuilt from a parcel. The JSON
 * options come from the "list1" array. Questions sort by seq in ascending order through compareTo,
 * which casts its argument to ListItemQuestion.
 */
package com.health.zyyy.patient.home.activity.symptom.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.health.zyyy.patient.common.utils.ParseUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 症状检查具体 问题
 */
public class ListItemQuestion implements Parcelable,Comparable<Object> {
	public long id;//问题id
	public String title;//问题标题
	public int seq;//问题页码
	public ArrayList<ListItemQuestionItem> items;

	@Override
	public int compareTo(Object other) {
		return compareSeq((ListItemQuestion) other);
	}
	
	//序列号从小到大依次排序
	public int compareSeq(ListItemQuestion other){
		if (other != null) {
            if (other.seq == seq) {
                return 0;
            } else if (other.seq >= seq){
                return -1;
            } else {
                return 1;
            }
        }

        return 1;
	}

	/**
	 * Leaves seq at 0 and items null.
	 */
	public ListItemQuestion(long id, String title) {
		this.id = id;
		this.title = title;
	}

	public ListItemQuestion(JSONObject data) {
		id = data.optLong("id");
		title = data.optString("title");
		seq = data.optInt("seq");
		items = new ArrayList<ListItemQuestionItem>();
		ParseUtil.parseList(items, data.optJSONArray("list1"), ListItemQuestionItem.class);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(title);
		dest.writeInt(seq);
		// Items are written as a list of Parcelables. The parcel constructor reads the fields back
		// in this same order.
		dest.writeList(items);
	}

	protected ListItemQuestion(Parcel in) {
		id = in.readLong();
		title = in.readString();
		seq = in.readInt();
		items = new ArrayList<ListItemQuestionItem>();
		in.readList(items, ListItemQuestionItem.class.getClassLoader());
	}

	public static final Parcelable.Creator<ListItemQuestion> CREATOR = new Parcelable.Creator<ListItemQuestion>() {
		@Override
		public ListItemQuestion createFromParcel(Parcel source) {
			return new ListItemQuestion(source);
		}

		@Override
		public ListItemQuestion[] newArray(int size) {
			return new ListItemQuestion[size];
		}
	};
}
