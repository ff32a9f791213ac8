/*
 * Same loading/content view swap as BaseLoadViewActivity, but on top of BaseFragmentActivity and
 * without RotateLoading handling. onLoadStarted resolves and caches the two views from the
 * subclass ids, shows the loading view and hides the content; onLoadError hides the loading view
 * again.
 */
package com.health.zyyy.patient.common.base;

import android.os.Message;
import android.view.View;

import com.health.zyyy.patient.common.ui.OnLoadingDialogListener;
import com.pelvofen.utils.ViewUtils;

public abstract class BaseLoadViewFragmentActivity<T> extends BaseFragmentActivity implements OnLoadingDialogListener<T> {

    protected View loadView;
    protected View contentView;

    @Override
    public void onLoadStarted() {
        // Lookup happens lazily on the first load; a view missing from the layout throws
        // RuntimeException.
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
        ViewUtils.setGone(contentView, true);
    }

    @Override
    public void onLoadError(Message msg) {
        ViewUtils.setGone(loadView, true);
        // With any what other than 200 both views remain hidden after an error.
        if (msg.what == 200) {
            ViewUtils.setGone(contentView, false);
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
