/*
 * Base activity that reports each page's resume and pause to Analytics and offers a
 * runtime-permission helper. requestPermission stores the granted and denied callbacks by request
 * code, then either runs the granted one at once or asks the system; onRequestPermissionsResult
 * later looks both maps up by the same code. The two maps are the only state shared between these
 * methods, and entries stay until another request with that code overwrites them.
 */
package com.health.zyyy.patient.common.base;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.health.zyyy.patient.common.utils.Analytics;

import java.util.HashMap;
import java.util.Map;

public class BaseActivity extends FragmentActivity {
    public static final int REQUEST_PERMISSION = 1;//需要获取权限时的请求码
    /**
     * Callbacks keyed by request code; a second call with the same code replaces the earlier pair,
     * e.g. (1, CAMERA, a, d) then (1, CALL_PHONE, b, null) leaves {1: b} here and an empty denied
     * map.
     */
    private Map<Integer, Runnable> allowableRunnables = new HashMap<>();
    private Map<Integer, Runnable> deniedRunnables = new HashMap<>();

    @Override
    protected void onResume() {
        super.onResume();
        // 页面统计
        Analytics.startPageAnalytics(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 页面统计
        Analytics.endPageAnalytics(this);
    }

    /**
     * 6.0及以上版本需要主动请求权限
     *
     * @param requestCode 请求码
     * @param permission  权限  {@link android.Manifest.permission}
     * @param allowable   有权限时执行的方法
     * @param denied      无权限时执行的方法
     */
    public void requestPermission(int requestCode, String permission, Runnable allowable, Runnable denied) {
        if (allowable == null) {
            throw new IllegalArgumentException("allowableRunnable == null");
        }
        allowableRunnables.put(requestCode, allowable);
        // If denied is null, a denied callback stored earlier under the same code is dropped.
        if (denied != null) {
            deniedRunnables.put(requestCode, denied);
        } else {
            deniedRunnables.remove(requestCode);
        }
        // Below Android 6.0 permissions are granted at install time, so the allowed callback runs
        // synchronously inside this call; from 6.0 it runs synchronously only when the permission
        // is already held, otherwise later from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            } else {
                allowable.run();
            }
        } else {
            allowable.run();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Runnable runnable;
        // Only the first result is read, since requestPermission asks for one permission per call;
        // an empty grantResults array, as the system delivers for an interrupted request, counts
        // as denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            runnable = allowableRunnables.get(requestCode);
        } else {
            runnable = deniedRunnables.get(requestCode);
        }
        // 无权限时的回调是可选的，请求码也可能来自其他地方
        if (runnable != null) {
            runnable.run();
        }
    }
}
