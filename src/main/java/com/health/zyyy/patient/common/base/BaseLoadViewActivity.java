/*
 * Activity base that swaps between a loading view and a content view around a load: onLoadStarted
 * shows the loading view, starting it when it is a RotateLoading, and hides the content, and
 * onLoadError hides the loading view again. Subclasses supply both view ids and handle
 * onDataLoaded.
 */
package com.health.zyyy.patient.common.base;

import android.os.Message;
import android.view.View;

import com.health.zyyy.patient.common.ui.OnLoadingDialogListener;
import com.health.zyyy.patient.common.ui.RotateLoading;
import com.pelvofen.utils.ViewUtils;

public abstract class BaseLoadViewActivity<T> extends BaseActivity implements OnLoadingDialogListener<T> {

    protected View loadView;
    protected View contentView;

    @Override
    public void onLoadStarted() {
        // Views are looked up on the first load and cached, so both ids must exist in the layout
        // by then; a missing one throws RuntimeException.
        if (loadView == null) {
            loadView = findViewById(getLoadViewId());
        }
        if (contentView == null) {
            contentView = findViewById(getContentViewId());
        }
        if (loadView == null || contentView == null) {
            throw new RuntimeException("loadView or contentView is null, you need suport contentResId or loadResId");
        }
        ViewUtils.setGone(loadView, false);
        if (loadView instanceof RotateLoading) {
            ((RotateLoading) loadView).start();
        }
        ViewUtils.setGone(contentView, true);
    }

    @Override
    public void onLoadError(Message msg) {
        ViewUtils.setGone(loadView, true);
        // Only what 200 brings the content back and stops a RotateLoading; any other value leaves
        // both views hidden.
        if (msg.what == 200) {
            ViewUtils.setGone(contentView, false);
            if (loadView instanceof RotateLoading) {
                ((RotateLoading) loadView).stop();
            }
        }
    }

    protected abstract int getLoadViewId();

    protected abstract int getContentViewId();

    @Override
    public int getEmptyTextRes() {
        return 0;
    }

    @Override
    public abstract void onDataLoaded(T data);
}
