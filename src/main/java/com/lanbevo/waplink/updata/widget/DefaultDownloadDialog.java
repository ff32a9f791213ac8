/*
 * Shows download progress through one ProgressDialog that is created on first use. The first
 * progress report builds and shows the dialog, later reports only move the bar, and an error or
 * completion dismisses it.
 */
package com.lanbevo.waplink.updata.widget;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lanbevo.waplink.R;
import com.lanbevo.waplink.updata.presenter.DownloadView;

import java.io.File;

/**
 * 默认的下载进度框：收到进度时显示，出错或完成时关闭
 */
public class DefaultDownloadDialog implements DownloadView {

    private final Activity activity;
    private ProgressDialog dialog;

    public DefaultDownloadDialog(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(float progress) {
        // Progress arriving after the activity has started finishing is ignored, so no dialog is
        // created or shown on a window that is closing.
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setTitle(R.string.interhos_updata_downloading);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMax(100);
            // The dialog cannot be cancelled, so the user cannot close it while the download runs.
            dialog.setCancelable(false);
        }
        // Fractions are cut off, not rounded. For example, 42.9 shows as 42.
        dialog.setProgress((int) progress);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onError() {
        dismiss();
    }

    @Override
    public void onComplete(File file) {
        dismiss();
    }

    /**
     * The dialog object is kept, so a later onProgress reuses it and shows it again.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
