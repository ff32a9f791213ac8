/*
 * Scanner fragment that passes itself to a in onCreate. Its a(Result) override returns the scanned
 * text to the hosting activity as the "barcode" extra with result code 200, then finishes that
 * activity.
 */
package com.pelvofen.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.zxing.Result;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;

public class BarCodeFragment extends BarCodeScannerFragment implements BarCodeScannerFragment.IResultCallback{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(this);
    }

    @Override
    public void a(Result result) {
        String type = getActivity().getIntent().getStringExtra("type");
        String barCode = result.getText();
        String scanCode = barCode;
        // When the launching intent's "type" extra is "1", the last character is dropped, so
        // "1234567" becomes "123456"; null or empty text is passed through unchanged.
        if ("1".equals(type) && !TextUtils.isEmpty(barCode)) {
            scanCode = barCode.substring(0, barCode.length() - 1);
        }

        Intent intent = new Intent();
        intent.putExtra("barcode", scanCode);
        getActivity().setResult(200, intent);
        getActivity().finish();
    }

}
