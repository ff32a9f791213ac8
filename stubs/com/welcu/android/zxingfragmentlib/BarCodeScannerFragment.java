/*
 * Stand-in for the zxing fragment library's BarCodeScannerFragment (com.welcu, not served on Maven
 * Central). There is no camera here: the fragment shows a plain viewfinder, and the "scanned"
 * code is the one a test sets with setScannedCode. It is handed, as a zxing Result, to the
 * fragment's result callback once the fragment is resumed (at once if it already is), on the
 * main thread, one code per call.
 */
package com.welcu.android.zxingfragmentlib;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.lang.ref.WeakReference;

public class BarCodeScannerFragment extends Fragment {

    /** Told each scanned code. */
    public interface IResultCallback {
        void a(Result result);
    }

    private static String pendingCode;
    private static WeakReference<BarCodeScannerFragment> resumed = new WeakReference<>(null);

    private IResultCallback callback;
    private boolean torchOn;

    /** For tests: the code the scanner reads next. */
    public static void setScannedCode(String code) {
        pendingCode = code;
        BarCodeScannerFragment fragment = resumed.get();
        if (fragment != null) {
            fragment.deliverPending();
        }
    }

    /** Sets who is told the scanned codes. */
    public void a(IResultCallback callback) {
        this.callback = callback;
    }

    /** Turns the torch on or off (the stand-in has no torch; the state is only kept). */
    public void a(boolean on) {
        torchOn = on;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setBackgroundColor(Color.BLACK);
        TextView hint = new TextView(inflater.getContext());
        hint.setText("将条码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        frame.addView(hint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = new WeakReference<>(this);
        deliverPending();
    }

    @Override
    public void onPause() {
        if (resumed.get() == this) {
            resumed = new WeakReference<>(null);
        }
        super.onPause();
    }

    private void deliverPending() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String code = pendingCode;
                // A scanner whose screen is closing reads no more codes.
                if (code == null || callback == null || !isResumed() || getActivity().isFinishing()) {
                    return;
                }
                pendingCode = null;
                // Every code is reported as a QR code with no result points, and with the text's
                // own bytes as its raw bytes, whatever code was set; a real zxing decode reports
                // the format, the points and the raw bytes that it actually read.
                callback.a(new Result(code, code.getBytes(), null, BarcodeFormat.QR_CODE));
            }
        });
    }
}
