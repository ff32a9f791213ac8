/*
 * Lets a web plugin open another page and later get the result back under its own callback name.
 * startIntentForResult records the name against the request code and then launches the page.
 * onActivityResult looks the name up, removes it, and passes the result to the listener set
 * through setIntentInterface. Results whose request codes were never recorded here reach no
 * listener.
 */
package com.lanbevo.waplink.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;

/**
 * 承载网页的Activity基类：网页插件通过 {@link #startIntentForResult(Intent, int, String)} 打开其他页面，
 * 返回结果连同插件的回调名一起交给 {@link IntentInterface}。
 */
public class BaseWapActivity extends FragmentActivity {

    /**
     * May be null. A recorded result is then still taken off the map, but nobody is told about it.
     */
    private IntentInterface intentInterface;

    /** 各请求码对应的网页回调名 */
    private final SparseArray<String> callbackNames = new SparseArray<String>();

    public void setIntentInterface(IntentInterface intentInterface) {
        this.intentInterface = intentInterface;
    }

    /**
     * 打开页面并记下回调名，页面返回时由 {@link IntentInterface#onIntentResult} 收到该回调名
     */
    public void startIntentForResult(Intent intent, int requestCode, String callbackName) {
        // Recording a second request with the same code replaces the pending name, so only the
        // latest callback name is returned for that code.
        callbackNames.put(requestCode, callbackName);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String callbackName = callbackNames.get(requestCode);
        if (callbackName != null) {
            // The entry is removed before dispatch, so each registered request is delivered at
            // most once.
            callbackNames.remove(requestCode);
            if (intentInterface != null) {
                intentInterface.onIntentResult(requestCode, resultCode, data, callbackName);
            }
        }
    }

    public interface IntentInterface {
        void onIntentResult(int requestCode, int resultCode, Intent data, String callbackName);
    }
}
