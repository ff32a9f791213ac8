/*
 * Fragment counterpart of BaseActivity: resume and pause are reported to Analytics together with
 * the hosting activity, and requestPermission keeps the same two callback maps keyed by request
 * code. The request is issued through the fragment's own requestPermissions, and
 * onRequestPermissionsResult picks the granted or denied callback by that code.
 */
package com.health.zyyy.patient.common.base;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.health.zyyy.patient.common.utils.Analytics;

import java.util.HashMap;
import java.util.Map;

public class BaseFragment extends Fragment {
    public static final int REQUEST_PERMISSION = 1;//需要获取权限时的请求码
    private Map<Integer, Runnable> allowableRunnables = new HashMap<>();
    private Map<Integer, Runnable> deniedRunnables = new HashMap<>();

    @Override
    public void onResume() {
        super.onResume();
        Analytics.startFragmentAnalytics(this, getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.endFragmentAnalytics(this, getActivity());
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
        // allowable is required; denied is optional, and passing null clears any earlier denied
        // callback for this code.
        if (allowable == null) {
            throw new IllegalArgumentException("allowableRunnable == null");
        }
        allowableRunnables.put(requestCode, allowable);
        if (denied != null) {
            deniedRunnables.put(requestCode, denied);
        } else {
            deniedRunnables.remove(requestCode);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
            // getActivity() supplies the context, so this must be called while the fragment is
            // attached to its activity.
            if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                // 由 fragment 发起请求，结果才会回到本 fragment 的 onRequestPermissionsResult
                requestPermissions(new String[]{permission}, requestCode);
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
        // Same choice as in BaseActivity: a grant of the single requested permission selects the
        // allowed callback, anything else, including an empty result, the denied one.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            runnable = allowableRunnables.get(requestCode);
        } else {
            runnable = deniedRunnables.get(requestCode);
        }
        // 无权限时的回调是可选的
        if (runnable != null) {
            runnable.run();
        }
    }
}
