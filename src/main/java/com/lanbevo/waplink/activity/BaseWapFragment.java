/*
 * Passes every result this fragment receives to the listener set through setIntentInterface. The
 * callback name is always null, because no request codes are tracked here.
 */
package com.lanbevo.waplink.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * 承载网页的Fragment基类：页面返回的结果交给 {@link IntentInterface}。
 * Fragment 自己不记录网页回调名（网页插件经宿主Activity打开页面），回调名为 null。
 */
public class BaseWapFragment extends Fragment {

    private IntentInterface intentInterface;

    public void setIntentInterface(IntentInterface intentInterface) {
        this.intentInterface = intentInterface;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no listener is set, the result goes only to the superclass handling.
        if (intentInterface != null) {
            intentInterface.onIntentResult(requestCode, resultCode, data, null);
        }
    }

    public interface IntentInterface {
        void onIntentResult(int requestCode, int resultCode, Intent data, String callbackName);
    }
}
