/*
 * Shows a fixed error page with a header title and a back button that simply finishes the
 * activity.
 */
package com.lanbevo.waplink.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanbevo.waplink.R;

/**
 * empty wap error page
 */
public class EmptyWapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_interhos_err_wap);

        ((TextView) findViewById(R.id.tv_header_title)).setText(R.string.interhos_header_title);
        findViewById(R.id.ibtn_left_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setting a result, returning to the previous screen.
                EmptyWapActivity.this.finish();
            }
        });
    }
}
