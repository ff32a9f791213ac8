/*
 * Screen that hosts a barcode scanner fragment, a header, a flash toggle button and a follow-up
 * layout. onCreate restores flag through BundleUtils and onSaveInstanceState writes it back the
 * same way. Views are bound by ButterKnife after setContentView, and initViews then finds the
 * fragment, wires the button and hides the follow-up layout when flag is 1.
 */
package com.pelvofen.zxing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import com.health.zyyy.patient.HeaderView;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import zj.health.zyyy.R;

public class BarCodeActivity extends FragmentActivity {

    @State
    @Nullable
    int flag;

    BarCodeScannerFragment scannerFragment;

    Button flashButton;

    @InjectView(R.id.layout_followup_add)
    LinearLayout layoutFollowupAdd;

    /**
     * Flipped by the flash button's listener, which keeps the button's label and background in
     * step with it.
     */
    boolean flashOn = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initViews, which reads flag.
        BundleUtils.restoreState(this, savedInstanceState);
        setContentView(R.layout.layout_report_capture);
        // Must follow setContentView so the injected layout_followup_add view can be found.
        ButterKnife.inject(this);
        HeaderView header = new HeaderView(this);
        header.setTitleResource(R.string.barcode_title);
        initViews();
    }

    private void initViews() {
        scannerFragment = (BarCodeScannerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.scanner_fragment);
        flashButton = (Button) findViewById(R.id.button_flash);
        flashButton.setOnClickListener(createFlashListener());
        // Only flag 1 hides the follow-up layout; any other value, including the default 0, leaves
        // it as laid out.
        if (flag == 1) {
            ViewUtils.setVisibility(layoutFollowupAdd, false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    private View.OnClickListener createFlashListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flashOn = !flashOn;
                if (flashOn) {
                    flashButton.setText(getResources().getText(R.string.light_close).toString());
                    // While on, the background is white with alpha 0x30 (mostly transparent);
                    // while off it is fully opaque white.
                    flashButton.setBackgroundColor(0x30FFFFFF);
                } else {
                    flashButton.setText(getResources().getText(R.string.light_open).toString());
                    flashButton.setBackgroundColor(0xFFFFFFFF);
                }
                // The new flashOn value goes to scannerFragment.a after the button has been
                // updated.
                scannerFragment.a(flashOn);
            }
        };
    }

}
