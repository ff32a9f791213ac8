/*
 * Builds the dialogs used by the hospital pages. Each method only configures an AlertDialog or
 * ProgressDialog and returns it without showing it. Where a title or button text may come from the
 * page, an empty or null value falls back to the default string resource. Buttons given a null
 * listener just close the dialog.
 */
package com.lanbevo.waplink.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.lanbevo.waplink.R;

/**
 * 互联网医院页面用到的对话框。返回的对话框尚未显示，由调用方 show()。
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * 等待框，可按返回键取消
     */
    public static Dialog createLoadingDialog(Context context) {
        // An indeterminate spinner. The back key cancels it, but touching outside does not.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.dialog_loading_text));
        dialog.setIndeterminate(true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 未登录提示
     */
    public static Dialog createPromptDialog(Context context) {
        // The single button has no listener, so pressing it only dismisses the dialog.
        return new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_title)
                .setMessage(R.string.interhos_login_prompt)
                .setPositiveButton(R.string.tip_know, null)
                .create();
    }

    /**
     * 确定 / 取消；listener 只在点确定时调用
     */
    public static Dialog createConfirmDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        // Cancel, or any other way of dismissing, never calls the listener.
        return new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_title)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_cancle, null)
                .setPositiveButton(R.string.dialog_ok, listener)
                .create();
    }

    /**
     * 单个按钮的提示框，按钮为 BUTTON_POSITIVE；标题或按钮文字为空时用默认的 "提示" / "确定"
     */
    public static Dialog createAlertDialog(Context context, String title, String content,
                                           DialogInterface.OnClickListener listener, String buttonText) {
        // Not cancellable, so only the button closes it. TextUtils.isEmpty treats null and an
        // empty string the same way, for example a null title shows the default title.
        return new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(title) ? context.getString(R.string.dialog_title) : title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(TextUtils.isEmpty(buttonText) ? context.getString(R.string.dialog_ok) : buttonText, listener)
                .create();
    }

    /**
     * 两个按钮的选择框：左按钮（确认）为 BUTTON_POSITIVE，右按钮（取消）为 BUTTON_NEGATIVE；
     * 按钮文字为空时用 "确定" / "取消"
     */
    public static Dialog createSelectDialog(Context context, String title, String content,
                                            DialogInterface.OnClickListener leftListener,
                                            DialogInterface.OnClickListener rightListener,
                                            String leftText, String rightText) {
        // Not cancellable, so one of the two buttons must be pressed. Either listener may be null,
        // and that button then only dismisses.
        return new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(title) ? context.getString(R.string.dialog_title) : title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(TextUtils.isEmpty(leftText) ? context.getString(R.string.dialog_ok) : leftText, leftListener)
                .setNegativeButton(TextUtils.isEmpty(rightText) ? context.getString(R.string.dialog_cancle) : rightText, rightListener)
                .create();
    }

    /**
     * 询问是否继续：点确定时调用 listener，取消只关闭对话框
     */
    public static Dialog createMessageDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        // Built exactly like createConfirmDialog.
        return new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_title)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_cancle, null)
                .setPositiveButton(R.string.dialog_ok, listener)
                .create();
    }
}
