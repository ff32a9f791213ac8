/*
 * Builds dialogs for the chat screens: a plain AlertDialog confirmation, a two-button close
 * prompt, and a close prompt that dismisses itself after a six-second countdown. The custom
 * prompts share one style and layout setup: they inflate a layout, fill its texts, wire its
 * buttons, then size the window to 80% of screen width and center it. The countdown prompt links a
 * CountDownHelper to the dialog's show event and uses a shared flag so that onClose fires once.
 */
package com.tencent.qcloud.timchat.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.timchat.R;

public class DialogUtil {
    /**
     * Passing null for cancel or confirm leaves that button out. The cancel button gets no
     * listener, so it only closes the dialog; only the confirm button reaches the caller's
     * listener.
     */
    public static Dialog confirm(Context context, String title, String message, DialogInterface.OnClickListener listener,
                                 String cancel, String confirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        if (cancel != null) {
            builder.setNegativeButton(cancel, null);
        }
        if (confirm != null) {
            builder.setPositiveButton(confirm, listener);
        }

        return builder.create();
    }

    /**
     * 取消提醒框
     */
    public static Dialog initDoctorCloseDialog(Activity context, View.OnClickListener onClickListener) {
        // Uses the shared two-button prompt with the doctor title string; the patient variant
        // below differs only in its title.
        return initCloseDialog(context,
                context.getString(R.string.dialog_talk_doctor_title),
                context.getString(R.string.dialog_ok),
                context.getString(R.string.dialog_talk_doctor_tip_1),
                onClickListener);
    }

    /**
     * 取消提醒框
     */
    public static Dialog initPatientCloseDialog(Activity context, View.OnClickListener onClickListener) {
        return initCloseDialog(context,
                context.getString(R.string.chat_talk_commend_tip_4),
                context.getString(R.string.dialog_ok),
                context.getString(R.string.dialog_talk_doctor_tip_1),
                onClickListener);
    }


    /**
     * 提醒框
     */
    @SuppressLint("InflateParams")
    public static Dialog initCloseDialog(final Activity context, String titleTip, String doctorTip, String cancleTip,
                                         View.OnClickListener onClickListener) {

        // The caller's listener is attached to the first button as is and does not dismiss the
        // dialog, so the caller must do that. Only the second button closes it here.
        final Dialog close_question_dialog = new Dialog(context, R.style.EditDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_chat_close_question, null);

        TextView titleTextView = (TextView) view.findViewById(R.id.close_mes);
        titleTextView.setText(titleTip);

        TextView doctor_button = (TextView) view.findViewById(R.id.close_type_1);
        doctor_button.setText(doctorTip);
        doctor_button.setOnClickListener(onClickListener);

        TextView cancel_button = (TextView) view.findViewById(R.id.close_type_2);
        cancel_button.setText(cancleTip);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close_question_dialog.dismiss();
            }
        });


        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Dialog width is 80% of the screen width, truncated; for example, a 1080 px wide screen
        // gives 864 px.
        int width = (int) (dm.widthPixels * 0.8);

        @SuppressWarnings("SuspiciousNameCombination") LinearLayout.LayoutParams paramsDialog = new LinearLayout.LayoutParams(
                width,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        close_question_dialog.setContentView(view, paramsDialog);
        close_question_dialog.setCanceledOnTouchOutside(true);

        Window window = close_question_dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The attributes are read and written back unchanged; only the gravity set just before
        // alters the window.
        window.setAttributes(lp);

        return close_question_dialog;
    }

    public interface CloseLaterListener {
        void onClose();
    }

    /**
     * Same countdown prompt with no close callback, so auto-close and button close only dismiss
     * it.
     */
    public static Dialog initCloseLaterDialog(Activity context, String titleTip) {
        return initCloseLaterDialog(context, titleTip, null);
    }

    /**
     * 提醒框
     */
    @SuppressLint("InflateParams")
    public static Dialog initCloseLaterDialog(final Activity context, String titleTip, CloseLaterListener listener) {
        final CloseLaterListener listener1 = listener;
        final Dialog close_question_dialog = new Dialog(context, R.style.EditDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_chat_close_later, null);

        TextView titleTextView = (TextView) view.findViewById(R.id.close_mes);
        titleTextView.setText(titleTip);

        final TextView tipTextView = (TextView) view.findViewById(R.id.close_mes_tip);

        // A one-element array gives the anonymous listeners a shared flag they can change, since
        // captured locals must be effectively final.
        final boolean[] closedByButton = {false};
        TextView doctor_button = (TextView) view.findViewById(R.id.close_type_1);
        doctor_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before dismissing so that the countdown's finish, which still
                // runs after a button close, does not dismiss again or call onClose a second time.
                closedByButton[0] = true;
                close_question_dialog.dismiss();
                if (listener1 != null) {
                    listener1.onClose();
                }
            }
        });

        // A six-second countdown ticking each second; each tick writes the remaining seconds (6,
        // 5, ... 1) into the tip text.
        CountDownHelper countDownHelper = new CountDownHelper(6, 1);
        countDownHelper.setOnFinishListener(new CountDownHelper.OnFinishListener() {
            @Override
            public void tick(long second) {
                tipTextView.setText("" + second);
            }

            @Override
            public void finish() {
                // A close by touching outside the dialog does not set this flag, so in that case
                // finish still calls onClose once the countdown ends.
                if (closedByButton[0]) {
                    return;
                }
                close_question_dialog.dismiss();
                if (listener1 != null) {
                    listener1.onClose();
                }
            }
        });

        // The timer starts only when the dialog is shown, so the countdown matches the time the
        // dialog is visible rather than when it was built.
        close_question_dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                countDownHelper.start();
            }
        });

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = (int) (dm.widthPixels * 0.8);

        @SuppressWarnings("SuspiciousNameCombination") LinearLayout.LayoutParams paramsDialog = new LinearLayout.LayoutParams(
                width,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        close_question_dialog.setContentView(view, paramsDialog);
        close_question_dialog.setCanceledOnTouchOutside(true);

        Window window = close_question_dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        return close_question_dialog;
    }
}
