/*
 * Fragment version of the single-loading-dialog base: onCreate obtains the dialog from
 * DialogHelper for the host activity, onLoadStarted shows it afresh and onLoadError dismisses it.
 */
package com.health.zyyy.patient.common.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;

import com.health.zyyy.patient.common.ui.OnLoadingDialogListener;
import com.health.zyyy.patient.common.widget.DialogHelper;

/**
 * 只有一个loadingDialog的base fragment
 * 跟BaseLoadingActivity一样
 */
public abstract class BaseLoadingFragment<T> extends BaseFragment implements OnLoadingDialogListener<T> {

    protected Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createLoadingDialog();
    }

    private void createLoadingDialog() {
        // Runs from onCreate, when getActivity() already returns the host; a getEmptyTextRes of 0
        // selects the overload without a resource, other values are passed through.
        int type = getEmptyTextRes();
        if (type == 0) {
            loadingDialog = DialogHelper.showLoading(getActivity());
        } else {
            loadingDialog = DialogHelper.showLoading(getActivity(), type);
        }
    }


    @Override
    public void onLoadStarted() {
        if (loadingDialog != null) {
            // Dismissing a showing dialog before show restarts it for each load.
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
