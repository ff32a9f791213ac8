/*
 * Builds, but does not show, the module's progress dialog. The caller shows it and dismisses it
 * when the work ends.
 */
package com.tencent.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Dialogs of the IM module.
 */
public class DialogHelper {

    private DialogHelper() {
    }

    /**
     * A spinning dialog with the given message; not shown yet. Touching outside does not close it.
     */
    public static Dialog loadingDialog(Context context, int messageResId) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(context.getString(messageResId));
        // Only outside touches are blocked; setCancelable is left as it was, so the back key can
        // still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
