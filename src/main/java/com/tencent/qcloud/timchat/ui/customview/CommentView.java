/*
 * Builds the read-only evaluation block once, in the constructor, from a layout resource. The chat
 * screen adds the view returned by getView under the messages.
 */
package com.tencent.qcloud.timchat.ui.customview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tencent.qcloud.timchat.R;

/**
 * The patient's evaluation of a finished consultation: the stars given and the words written.
 */
public class CommentView {

    private final View view;

    public CommentView(Activity activity, float score, String evaluate) {
        // The view is inflated without a parent; the caller adds it to its own container.
        view = LayoutInflater.from(activity).inflate(R.layout.layout_chat_comment, null);
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        TextView content = (TextView) view.findViewById(R.id.content);
        ratingBar.setRating(score);
        // With no words given, the text line is removed from the layout and only the stars remain.
        if (TextUtils.isEmpty(evaluate)) {
            content.setVisibility(View.GONE);
        } else {
            content.setText(evaluate);
        }
    }

    public View getView() {
        return view;
    }
}
