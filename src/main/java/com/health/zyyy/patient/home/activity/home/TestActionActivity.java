/*
 * Shows the layout_home_action_test layout and does nothing else: no fields, state or handlers.
 */
package com.health.zyyy.patient.home.activity.home;

import android.app.Activity;
import android.os.Bundle;

import zj.health.zyyy.R;

public class TestActionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home_action_test);
    }
}
