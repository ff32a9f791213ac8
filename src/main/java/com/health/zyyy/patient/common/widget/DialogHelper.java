/*
 * Static factories for the app's dialogs: a loading spinner, several AlertDialog variants with a
 * shared title, a bottom sheet of picture buttons, and a verification-code dialog. The code dialog
 * loads an image through Glide with both caches off, reloads it when tapped, and passes the
 * trimmed typed text to an ImgCodeListener. Each factory returns its dialog without showing it, so
 * the caller must call show().
 */
package com.health.zyyy.patient.common.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.health.zyyy.patient.common.utils.ScreenUtils;
import com.health.zyyy.patient.common.utils.Toaster;
import com.pelvofen.httpclient.client.HttpConstants;
import com.pelvofen.utils.ViewUtils;

import zj.health.zyyy.R;

public final class DialogHelper {
    private DialogHelper() {
    }

    /**
     * Uses the default loading text resource.
     */
    public static Dialog showLoading(Context context) {
        return showLoading(context, R.string.dialog_loading_text);
    }

    /**
     * Returns a LoadingDialog with the message id stored; the spinner starts only when the caller
     * shows it.
     */
    public static Dialog showLoading(Context context, int resId) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessageResId(resId);
        return dialog;
    }

    /**
     * One listener serves both buttons, so it must check which: DialogInterface.BUTTON_NEGATIVE
     * for the left label, BUTTON_POSITIVE for the right.
     */
    public static Dialog createTwoButtonDialog(Context context, String str,
            String button_left, String button_right, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(context);
        mDialog.setTitle(R.string.dialog_title);
        mDialog.setMessage(str);
        mDialog.setNegativeButton(button_left, listener);
        mDialog.setPositiveButton(button_right, listener);
        return mDialog.create();
    }

    /**
     * Built exactly like createTwoButtonDialog: left label on the negative slot, right label on
     * the positive, one shared listener.
     */
    public static Dialog createCustomButtonDialog(Context context, String str,
                                                  String button_left, String button_right, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(context);
        mDialog.setTitle(R.string.dialog_title);
        mDialog.setMessage(str);
        mDialog.setNegativeButton(button_left, listener);
        mDialog.setPositiveButton(button_right, listener);
        return mDialog.create();
    }

    /**
     * The cancel button has a null listener, so it only dismisses; only the OK button reaches the
     * listener.
     */
    public static Dialog createConfirmDialog(Context context, String str, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(context);
        mDialog.setTitle(R.string.dialog_title);
        mDialog.setMessage(str);
        mDialog.setNegativeButton(R.string.dialog_cancle, null);
        mDialog.setPositiveButton(R.string.dialog_ok, listener);
        return mDialog.create();
    }

    /**
     * Same as createConfirmDialog except that the positive button takes the caller's label.
     */
    public static Dialog createCustomConfirmDialog(Context context, String str, String strButton,
            DialogInterface.OnClickListener listener) {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(context);
        mDialog.setTitle(R.string.dialog_title);
        mDialog.setMessage(str);
        mDialog.setNegativeButton(R.string.dialog_cancle, null);
        mDialog.setPositiveButton(strButton, listener);
        return mDialog.create();
    }

    /**
     * One dismiss-only button in the negative slot; no listener is called.
     */
    public static Dialog createMessageDialog(Context context, String str) {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(context);
        mDialog.setTitle(R.string.dialog_title);
        mDialog.setMessage(str);
        mDialog.setNegativeButton(R.string.dialog_ok, null);
        return mDialog.create();
    }

    /**
     * Reads the message from a resource id, and its single positive button forwards to the
     * listener.
     */
    public static Dialog createMessageDialog(Context context, int msgId, DialogInterface.OnClickListener listener) {

        AlertDialog.Builder mDialog = new AlertDialog.Builder(context);
        mDialog.setTitle(R.string.dialog_title);
        mDialog.setMessage(msgId);
        mDialog.setPositiveButton(R.string.tip_know, listener);
        return mDialog.create();
    }

    @SuppressLint("InflateParams")
    public static Dialog createTakePictureDialog(Context context, View.OnClickListener listener) {
        Dialog mDialog = new Dialog(context, R.style.PhotoDialog);
        View mDialogView = LayoutInflater.from(context).inflate(
                R.layout.dailog_online_take_picture, null);
        ((Button) mDialogView.findViewById(R.id.picture_type_1)).setOnClickListener(listener);
        Button mAlbum = (Button) mDialogView.findViewById(R.id.picture_type_2);
        mAlbum.setOnClickListener(listener);
        // The second and third buttons go through ViewUtils.setGone with true, yet they still
        // receive the listener.
        ViewUtils.setGone(mAlbum, true);
        Button mDelete = (Button) mDialogView.findViewById(R.id.picture_type_3);
        ViewUtils.setGone(mDelete, true);
        mDelete.setOnClickListener(listener);
        ((Button) mDialogView.findViewById(R.id.picture_type_4)).setOnClickListener(listener);
        // Full screen width; combined with bottom gravity, the sheet spans the bottom edge.
        int width = (ScreenUtils.getScreenWidth(context));
        mDialog.setContentView(mDialogView, new LinearLayout.LayoutParams(width,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        return mDialog;
    }

    /**
     * Default addresses for the code image; loadCodeImage picks one by HttpConstants.DEBUG.
     */
    public static final String APP_CODE_URL = "http://api.hospital-app.example/appCode.htm";
    public static final String TEST_APP_CODE_URL = "http://test.hospital-app.example/appCode.htm";

    /**
     * Gets the entered code after trimming.
     */
    public interface ImgCodeListener {
        void onCodeEntered(String code);
    }

    @SuppressLint("InflateParams")
    public static Dialog createImgCodeDialog(final Activity activity, final ImgCodeListener listener) {

        return createImgCodeDialog(activity, null, listener);
    }

    /**
     * A null url makes loadCodeImage fall back to the default address for the current build.
     */
    public static Dialog createImgCodeDialog(final Activity activity, final String url, final ImgCodeListener listener) {
        final Dialog mDialog = new Dialog(activity, R.style.PhotoDialog);
        View convertView = LayoutInflater.from(activity).inflate(R.layout.dialog_code, null);
        final ImageView codeImage = (ImageView) convertView.findViewById(R.id.code_img);

        loadCodeImage(activity, url, codeImage);

        codeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image fetches a new code; caching is disabled, so the image really
                // reloads.
                loadCodeImage(activity, url, codeImage);
            }
        });


        final EditText codeEdit = (EditText) convertView.findViewById(R.id.code_edit);
        ((Button) convertView.findViewById(R.id.cancel_btn)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        ((Button) convertView.findViewById(R.id.submit)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Empty input shows a toast and keeps the dialog open; otherwise the listener runs
                // before the dialog closes.
                if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                    Toaster.showShort(activity, R.string.valid_code_v);
                } else {
                    listener.onCodeEntered(codeEdit.getText().toString().trim());
                    mDialog.dismiss();
                }
            }
        });
        // 80% of screen width, truncated by the cast: 1080 px gives 864.
        int width = (int) (ScreenUtils.getScreenWidth((Context) activity) * 0.8);
        mDialog.setContentView(convertView, new LinearLayout.LayoutParams(width,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        return mDialog;
    }


    public static void loadCodeImage(Context context, ImageView image) {
        loadCodeImage(context, null, image);
    }

    public static void loadCodeImage(Context context, String url, ImageView image) {

        // DEBUG selects the test address; an explicit url always wins.
        String imageUrl = HttpConstants.DEBUG ? TEST_APP_CODE_URL : APP_CODE_URL;
        if (url == null) {
            url = imageUrl;
        }
        // Disk and memory caching are both off, so each call downloads a fresh image; the
        // placeholder and error states share one drawable.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.bg_security_default)
                .error(R.drawable.bg_security_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(image);
    }
}
