/*
 * Hosts a barcode scanner fragment from the layout under an InterHosHeader and uses the submit
 * button as a light toggle. onCreate sets the content view, then setupHeader finds the button and
 * applies the title and any configured background. setupScanner then looks up the fragment and
 * attaches the toggle listener. This order matters, because setupScanner uses the button that
 * setupHeader assigns.
 */
package com.lanbevo.waplink.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import com.lanbevo.waplink.R;
import com.lanbevo.waplink.a.AppWapLinkConfig;
import com.lanbevo.waplink.widget.InterHosHeader;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;

/**
 * 条形码扫描页面
 */
public class BarCodeActivity extends FragmentActivity {
    BarCodeScannerFragment scannerFragment;
    InterHosHeader header;
    Button submitButton;
    /**
     * Starts false, so the first tap sends true to the scanner fragment.
     */
    boolean lightOn = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_interhos_capture);

        // setup header
        header = new InterHosHeader(this);
        setupHeader();

        // setup fragment
        setupScanner();
    }

    private void setupHeader() {
        submitButton = (Button) findViewById(R.id.bt_submit);
        header.setTitle(R.string.barcode_title);
        AppWapLinkConfig appConf = AppWapLinkConfig.getInstance();
        // 0 means no resource is configured, so the header and button keep their layout
        // backgrounds.
        if (appConf.getButtonBackgroundRes() != 0) {
            header.setHeaderBackgroundResource(appConf.getButtonBackgroundRes());
            submitButton.setBackgroundResource(appConf.getButtonBackgroundRes());
        }
    }

    private void setupScanner() {
        // The fragment must be declared in layout_interhos_capture under scanner_fragment for this
        // lookup to find it.
        scannerFragment = (BarCodeScannerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.scanner_fragment);

        submitButton.setOnClickListener(createLightToggleListener());
    }

    private View.OnClickListener createLightToggleListener() {
        return (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipped before use, so both the label and the fragment get the new value; when
                // it becomes true the label shows the close text.
                lightOn = !lightOn;
                if ( lightOn ){
                    submitButton.setText(getResources().getText(R.string.barcode_light_close).toString());
                }else{
                    submitButton.setText(getResources().getText(R.string.barcode_light_open).toString());
                }
                // The fragment receives the same flag that chose the label, which keeps the two in
                // step.
                scannerFragment.a(lightOn);
            }
        });
    }

}
