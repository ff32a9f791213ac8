/*
 * Full-screen viewer for one picture. The activity's whole layout is a single ImageView built in
 * code, Glide loads the "fileurl" extra into it, and a tap anywhere finishes the activity.
 */
package com.tencent.qcloud.timchat.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.timchat.R;

/**
 * Shows one picture of the chat ("fileurl") over the whole screen; a tap closes it.
 */
public class ImageViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        // FIT_CENTER keeps the whole picture in its proportions, so the black shows in the bands
        // it leaves.
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(image);
        String url = getIntent().getStringExtra("fileurl");
        // The load is tied to this activity through Glide.with, so Glide stops it when the
        // activity is destroyed.
        Glide.with(this).load(url)
                .placeholder(R.drawable.ico_image_default)
                .error(R.drawable.ico_image_error)
                .into(image);
    }
}
