/*
 * Keeps one loading dialog for the activity: it is obtained from DialogHelper in onCreate, shown
 * on onLoadStarted and dismissed on onLoadError, and reused for every load.
 */
package com.health.zyyy.patient.common.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;

import com.health.zyyy.patient.common.ui.OnLoadingDialogListener;
import com.health.zyyy.patient.common.widget.DialogHelper;

/**
 * 只有一个loadingDialog的base activity
 */
public abstract class BaseLoadingActivity<T> extends BaseActivity implements OnLoadingDialogListener<T> {

    protected Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getType();
    }

    private void getType() {
        // getEmptyTextRes is read during onCreate, so a subclass override takes effect; 0 picks
        // DialogHelper's one-argument overload, any other value is passed on as the second
        // argument.
        int type = getEmptyTextRes();
        if (type == 0) {
            loadingDialog = DialogHelper.showLoading(BaseLoadingActivity.this);
        } else {
            loadingDialog = DialogHelper.showLoading(BaseLoadingActivity.this, type);
        }
    }

    @Override
    public void onLoadStarted() {
        if (loadingDialog != null) {
            // A dialog already showing is dismissed first, so each load restarts it.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog.show();
        }
    }

    @Override
    public void onLoadError(Message msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public int getEmptyTextRes() {
        return 0;
    }
}
