/*
 * Acts as the native side of a web page bridge. Each plugin request lands on one public method
 * here, which shows a dialog, starts an activity or SDK action, and usually answers the page by
 * calling a named JavaScript function through callJs. Results that arrive later, from dialogs,
 * pickers, the scanner activity or the payment SDK, carry the callback name captured when the
 * request came in, so the page is answered asynchronously on the handler's thread. The constructor
 * needs a thread with a Looper and a context that is a BaseWapActivity (or a fragment that is a
 * BaseWapFragment), because it registers the intent result listeners there. Static fields hold
 * payment state and the latest PackBackUtils so code outside this instance can reach them.
 */
package com.lanbevo.waplink.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.lanbevo.lanrelor.rubikpay.model.WXPayModel;
import com.lanbevo.lanrelor.rubikpay.utils.PayFinishCallBack;
import com.lanbevo.lanrelor.rubikpay.utils.WeiXinPayUtils;
import com.lanbevo.waplink.R;
import com.lanbevo.waplink.a.AppWapLinkConfig;
import com.lanbevo.waplink.a.WebJSUIListener;
import com.lanbevo.waplink.activity.BarCodeActivity;
import com.lanbevo.waplink.activity.BaseWapActivity;
import com.lanbevo.waplink.activity.BaseWapFragment;
import com.lanbevo.waplink.activity.HealthForceActivity;
import com.lanbevo.waplink.activity.WapLinkMainActivity;
import com.lanbevo.waplink.widget.DialogHelper;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.manager.IMManager;
import com.tencent.qcloud.suixinbo.avcontrollers.QavsdkControl;
import com.tencent.qcloud.suixinbo.manager.ActionManager;
import com.tencent.qcloud.suixinbo.model.CurLiveInfo;
import com.lanrelor.umeng.share.Listener.ShareListener;
import com.lanrelor.umeng.share.widget.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class WebJSUtils {

    /**
     * Callback name of the most recent wxPay request, kept static so it outlives this instance
     * until the payment result comes back.
     */
    public static String wxPayCallback;
    /**
     * App id of the most recent wxPay order; it stays null until wxPay has run once.
     */
    public static String wxAppId = null;
    public static final String TAG = "WebJSUtils";
    /**
     * Shared by all instances and replaced by each constructor, so getPackBackUtils returns the
     * one tied to the most recently created WebJSUtils.
     */
    private static PackBackUtils packBackUtils;

    AppWapLinkConfig config;
    private Context context;
    private WebView webView;
    /**
     * Built in the constructor and reused for every show and dismiss request, so each instance has
     * at most one loading dialog on screen.
     */
    private Dialog loadingDialog;
    WebJSUIListener uiListener;
    /**
     * Bound to the Looper of the thread that constructs this object; callJs posts through it so
     * WebView calls run on that thread.
     */
    private Handler mainHandler = new Handler();

    /**
     * Request codes passed with startIntentForResult; the intent listeners below switch on them to
     * decide what to send back to the page.
     */
    public static final int REQUEST_CODE_BARCODE = 1000;
    public static final int REQUEST_CODE_OTHER = 1004;

    /**
     * Extra key under which the scanner activity's result intent carries the scanned text.
     */
    public static final String BARCODE_KEY = "barcode";
    /**
     * Filled from the configured home value and used by handleLoginError as the class name of the
     * activity to return to.
     */
    String activityClassName;



    /**
     * Pads a number to two characters, e.g. 7 gives "07" while 12 stays "12"; used to build the
     * HH:mm time string.
     */
    private String padTwoDigits(int n) {
        String str = "" + n;
        return (str.length() == 1) ? "0" + str : str;
    }

    // 默认对话框按钮回调
    class DefaultDialogListener implements DialogInterface.OnClickListener {
        /**
         * Turns any dialog button press into one JavaScript callback. The confirm and select
         * dialogs both use it, so a page tells the buttons apart only by alert_status.
         */
        String callbackName;

        public DefaultDialogListener(String callbackName) {
            this.callbackName = callbackName;
        }

        /**
         * Only BUTTON_POSITIVE reports alert_status true; negative and neutral buttons both report
         * false, and R is always the string "200".
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            boolean alert_status = false;
            // 用户点击了确定按钮
            if (which == DialogInterface.BUTTON_POSITIVE) {
                alert_status = true;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("R", "200");
                jsonObject.put("alert_status", alert_status);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callJs(callbackName, jsonObject);
        }
    }

    public WebJSUtils(Context context, Fragment fragment, WebView webView) {
        this.context = context;
        this.webView = webView;
        this.config = AppWapLinkConfig.getInstance();
        // Replaces the shared static PackBackUtils, so the payment callback in wxPay reaches this
        // newest instance.
        packBackUtils = new PackBackUtils(this);

        if (loadingDialog == null)
            loadingDialog = DialogHelper.createLoadingDialog(context);

        // Field initializers have already run, so both listener fields are non-null here. Without
        // a fragment the context itself must be a BaseWapActivity, or the cast throws
        // ClassCastException.
        if (fragment == null)
            ((BaseWapActivity) context).setIntentInterface(activityIntentListener);
        else
            ((BaseWapFragment) fragment).setIntentInterface(fragmentIntentListener);

        // uiListener may be null; every dialog method then falls back to DialogHelper.
        uiListener = config.getJsUiListener();
        activityClassName = config.getHomeUrl();
    }

    public WebJSUtils(Context context, WebView webView) {
        this(context, null, webView);
    }

    /**
     * Creates the dialog only while the field is still null; the listener's factory is called once
     * to test for a result and a second time for the dialog that is kept.
     */
    public void showLoadingDialog(String callbackName) {
        // 显示等待对话框
        if (loadingDialog == null) {
            if (uiListener != null && uiListener.createLoadingDialog(this, callbackName) != null)
                loadingDialog = uiListener.createLoadingDialog(this, callbackName);
            else
                loadingDialog = DialogHelper.createLoadingDialog(context);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so repeated dismiss requests do
     * no harm; no JavaScript is called.
     */
    public void dismissLoadingDialog(String callbackName) {
        // 取消等待对话框
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A dialog from uiListener wins; otherwise title, content and button are read with optString,
     * so missing keys become empty strings. The answer reaches the page through
     * DefaultDialogListener.
     */
    public void showConfirmDialog(String callbackName, JSONObject jsonArgu) {
        // 显示确认提示框
        Dialog dialog;
        if (uiListener != null && uiListener.createAlertDialog(this, callbackName, jsonArgu) != null)
            dialog = uiListener.createAlertDialog(this, callbackName, jsonArgu);
        else {
            String title = jsonArgu.optString("title");
            String content = jsonArgu.optString("content");
            String left_title = jsonArgu.optString("button");
            dialog = DialogHelper.createAlertDialog(context, title, content, new DefaultDialogListener(callbackName), left_title);
        }

        dialog.show();
    }

    /**
     * Both buttons get a DefaultDialogListener with the same callback, so the page learns which
     * one was pressed only from alert_status.
     */
    public void showSelectDialog(String callbackName, JSONObject jsonArgu) {
        // 显示选择框
        Dialog dialog;
        if (uiListener != null && uiListener.createSelectDialog(this, callbackName, jsonArgu) != null)
            dialog = uiListener.createSelectDialog(this, callbackName, jsonArgu);
        else {
            String title = jsonArgu.optString("title");
            String content = jsonArgu.optString("content");
            String left_title = jsonArgu.optString("left_button");
            String right_title = jsonArgu.optString("right_button");
            dialog = DialogHelper.createSelectDialog(context, title, content, new DefaultDialogListener(callbackName),
                    new DefaultDialogListener(callbackName), left_title, right_title);
        }

        dialog.show();
    }

    /**
     * The result returns through activityIntentListener under REQUEST_CODE_BARCODE; the context is
     * cast to BaseWapActivity even when this instance was built for a fragment.
     */
    public void scanQRCode(String callbackName) {
        // 启动二维码扫描intent
        Intent intent = new Intent();
        intent.setClass(context, BarCodeActivity.class);
        ((BaseWapActivity) context).startIntentForResult(intent, REQUEST_CODE_BARCODE, callbackName);
    }

    /**
     * Answers the page after an activity result. Only RESULT_OK or the literal 200 is handled; any
     * other result, such as a cancel, sends nothing, so the page's callback never fires.
     */
    BaseWapActivity.IntentInterface activityIntentListener = new BaseWapActivity.IntentInterface() {
        @Override
        public void onIntentResult(int requestCode, int resultCode, Intent data, String callbackName) {
            try {
                JSONObject jsonObject = new JSONObject();
                if (resultCode == Activity.RESULT_OK || resultCode == 200) {
                    switch (requestCode) {
                        case REQUEST_CODE_BARCODE: {
                            // Sends R as the number 200 with the scanned text, e.g.
                            // {"R":200,"code":"ABC123"}, unlike the dialog callbacks, which send
                            // the string "200".
                            Bundle bundle = data.getExtras();
                            String barcode = bundle.getString(BARCODE_KEY);

                            // 回传给WEB端
                            jsonObject.put("R", 200);
                            jsonObject.put("code", barcode);
                            callJs(callbackName, jsonObject);
                            break;
                        }

                        // Any other launch only confirms completion with {"R":200}.
                        case REQUEST_CODE_OTHER: {
                            // 回传给WEB端
                            jsonObject.put("R", 200);
                            callJs(callbackName, jsonObject);
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Same handling as activityIntentListener, registered instead when the instance was built with
     * a fragment.
     */
    BaseWapFragment.IntentInterface fragmentIntentListener = new BaseWapFragment.IntentInterface() {
        @Override
        public void onIntentResult(int requestCode, int resultCode, Intent data, String callbackName) {
            try {
                JSONObject jsonObject = new JSONObject();
                if (resultCode == Activity.RESULT_OK || resultCode == 200) {
                    switch (requestCode) {
                        case REQUEST_CODE_BARCODE:
                            Bundle bundle = data.getExtras();
                            String barcode = bundle.getString(BARCODE_KEY);

                            // 回传给WEB端
                            jsonObject.put("R", 200);
                            jsonObject.put("code", barcode);
                            callJs(callbackName, jsonObject);
                            break;

                        case REQUEST_CODE_OTHER:

                            // 回传给WEB端
                            jsonObject.put("R", 200);
                            callJs(callbackName, jsonObject);
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The default picker starts on today's date. Calendar and DatePicker both use zero-based
     * months, so monthOfYear is stored without adjustment; the date is formatted by
     * DateUtils.formatDate and sent as {"R":"200","date":...}.
     */
    public void showDateSelector(String callbackName) {
        // 显示日期选择
        if (uiListener != null && uiListener.createDatePickerDialog(this, callbackName) != null) {
            Dialog dialog = uiListener.createDatePickerDialog(this, callbackName);
            dialog.show();
        } else {
            final Calendar c = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    c.set(Calendar.YEAR, year);
                    c.set(Calendar.MONTH, monthOfYear);
                    c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    String date = DateUtils.formatDate(c.getTime());

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("R", "200");
                        jsonObject.put("date", date);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callJs(callbackName, jsonObject);
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        }
    }

    public void showTimeSelector(String callbackName) {
        // 显示时间选择
        if (uiListener != null && uiListener.createTimePickerDialog(this, callbackName) != null) {
            Dialog dialog = uiListener.createTimePickerDialog(this, callbackName);
            dialog.show();
        } else {
            // The default picker starts at the current hour and minute and uses 24-hour mode.
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            final int hour = calendar.get(Calendar.HOUR_OF_DAY);
            final int minute = calendar.get(Calendar.MINUTE);
            TimePickerDialog dialog = new TimePickerDialog(context,
                    new TimePickerDialog.OnTimeSetListener() {
                        public void onTimeSet(TimePicker view, int hour,
                                              int minute) {
                            calendar.setTimeInMillis(System.currentTimeMillis());
                            calendar.set(Calendar.HOUR_OF_DAY, hour);
                            calendar.set(Calendar.MINUTE, minute);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);
                            // Built only from the picked values, e.g. hour 9 and minute 5 give
                            // "09:05"; the calendar fields set above do not reach the page.
                            String time = padTwoDigits(hour) + ":" + padTwoDigits(minute);

                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("R", "200");
                                jsonObject.put("time", time);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            callJs(callbackName, jsonObject);
                        }
                    }, hour, minute, true);
            // Tapping outside closes the picker without any callback to the page.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * On Wi-Fi the video starts at once; on any other network a message dialog is shown first, and
     * the session starts from that dialog's click listener.
     */
    public void startVideo(final JSONObject jsonObject, final String callbackName) {
        // 启动视频会话Intent
        if (NetWorkUtils.isWifiAvailable(context)) {
            logoutImAndStartVideo(jsonObject, callbackName);
        } else {
            Dialog dialog = DialogHelper.createMessageDialog(
                    context,
                    context.getString(R.string.interhos_dialog_mes_live),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            logoutImAndStartVideo(jsonObject, callbackName);
                        }
                    });
            dialog.show();
        }
    }

    /**
     * Logs out of TIM before the video session; failure and success both go on to
     * startVideoSession, so an IM error never blocks the video. The session starts from TIM's
     * callback, not within this call.
     */
    private void logoutImAndStartVideo(final JSONObject jsonObject, final String callbackName) {
        TIMManager.getInstance().logout(new TIMCallBack() {
            public void onError(int code, String desc) {
                Log.v(TAG, "IMLogout fail ：" + code + " msg " + desc);
                startVideoSession(jsonObject, callbackName);
            }

            public void onSuccess() {
                Log.v(TAG, "IMLogout succ !");
                startVideoSession(jsonObject, callbackName);
            }
        });
    }

    /**
     * stopContext runs first so a previous audio-video context is closed before ActionManager
     * starts the new action.
     */
    private void startVideoSession(JSONObject jsonObject, String callbackName) {
        // 退出已有会话
        QavsdkControl.getInstance().stopContext();

        // The three CurLiveInfo values are written only when api_url is present; otherwise this
        // method leaves them as they were.
        if (jsonObject.has("api_url")) {
            CurLiveInfo.setXgRequestUrl(jsonObject.optString("api_url"));
            CurLiveInfo.setXgRequestPhone(jsonObject.optString("phone"));
            CurLiveInfo.setXgToken(jsonObject.optString("token"));
        }
        // optInt gives 0 when classid is missing or not a number.
        int classId = jsonObject.optInt("classid");

        ActionManager actionManager = ActionManager.getInstance(context);
        actionManager.setData(jsonObject);
        actionManager.setRecordClassId(classId);
        actionManager.startVideoAction();
    }

    /**
     * Stores the phone value as the account name, registers push, then starts the IM login with
     * the whole JSON. The callback name is not used, so the page gets no reply from here.
     */
    public void imLogin(JSONObject jsonObject, String callbackName) {

        String accountName = jsonObject.optString("phone");
        AppWapLinkConfig.getInstance()
                .getConfigBuilder().setAccountName(accountName);

        // 注册信鸽推送
        registerXGPush((Application) context.getApplicationContext());

        // 启动IM登录Intent
        ActionManager actionManager = ActionManager.getInstance(context);
        actionManager.setLoginData(jsonObject);
        actionManager.startLoginAction();
    }

    /**
     * Uses the configured base URL as the push account; registration is skipped when it is null or
     * empty, and success or failure is only logged.
     */
    private void registerXGPush(Application application) {
        // 信鸽推送使用的区分指标
        String XGPushRegAccount = AppWapLinkConfig.getInstance().getBaseUrl();
        Log.v("WebJSUtils", "XGPushRegAccount = " + XGPushRegAccount);
        if (XGPushRegAccount != null && !"".equals(XGPushRegAccount)) {
            //启用debug模式
            XGPushConfig.enableDebug(application, true);

            //注册App，通过该注册来接收消息
            XGPushManager.registerPush(application, XGPushRegAccount, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    Log.v("WebJSUtils", "+++ register push sucess. token:" + data + "flag" + flag);
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    Log.v("WebJSUtils", "+++ register push fail. token:" + data + ", errCode:" + errCode + ",msg:" + msg);
                }
            });
        }
    }

    /**
     * Hands the JSON to IMManager and starts a chat action; no reply is sent to the page.
     */
    public void startTextChat(JSONObject jsonObject, String callbackName) {
        // 启动IM聊天Intent

        IMManager imManager = IMManager.getInstance(context);
        imManager.setData(jsonObject);
        imManager.startChatAction();
    }

    public void startHealthForce(JSONObject jsonObject, String callbackName) {
        // 启动HealthForce导诊Activity (需要传入参数)

        Log.v(TAG, jsonObject.toString());
        // Copies five values into extras, with the JSON key idcard becoming the extra idCard;
        // missing keys become empty strings. The context must be a WapLinkMainActivity.
        Intent intent = new Intent(context, HealthForceActivity.class);

        intent.putExtra("apiUrl", jsonObject.optString("apiUrl"));
        intent.putExtra("hosId", jsonObject.optString("hosId"));
        intent.putExtra("idCard", jsonObject.optString("idcard"));
        intent.putExtra("patientId", jsonObject.optString("patientId"));
        intent.putExtra("token", jsonObject.optString("token"));

        ((WapLinkMainActivity) context).startActivityForResult(intent, 1000);
    }

    /**
     * Updates the home URL only when the value is non-empty and not the text "null", and only if
     * the context is a WapLinkMainActivity; otherwise the request is silently ignored.
     */
    public void setWebHomeUrl(JSONObject jsonObject, String callbackName) {
        String homeUrl = jsonObject.optString("homeUrl");
        if (!"".equals(homeUrl) && homeUrl != null && !"null".equals(homeUrl) && context != null) {
            if (context instanceof WapLinkMainActivity)
                ((WapLinkMainActivity) context).setHomeUrl(homeUrl);
        }
    }

    /**
     * Returns name and phone to the activity that started this one with result code 1000, then
     * finishes the current activity.
     */
    public void choosePatient(JSONObject jsonObject, String callbackName) {
        Log.v(TAG, "PluginChoosePatientArgus -->" + jsonObject.toString());
        // 返回所选就诊人并结束当前页面
        String name = jsonObject.optString("name");
        String phone = jsonObject.optString("phone");
        Intent mIntent = new Intent();
        mIntent.putExtra("name", name);
        mIntent.putExtra("phone", phone);
        ((Activity) context).setResult(1000, mIntent);
        ((Activity) context).finish();
    }

    /**
     * Closes the hosting activity; the JSON is only logged.
     */
    public void finishWeb(JSONObject jsonObject, String callbackName) {
        Log.v(TAG, "PluginFinishWeb -->" + jsonObject.toString());

        // 结束当前Activity
        ((Activity) context).finish();
    }


    public void getUserOpenId(String callbackName) {
    }

    /**
     * Download and save run on an AsyncTask so network and disk work stay off the main thread; an
     * empty or "null" URL only shows a failure toast.
     */
    public void saveImage(JSONObject jsonObject, String callbackName) {

        String imageUrl = jsonObject.optString("imageUrl");

        if (!"".equals(imageUrl) && imageUrl != null && !"null".equals(imageUrl)) {
            ImageDownLoadTask imageDownLoadTask = new ImageDownLoadTask();
            imageDownLoadTask.execute(new String[]{imageUrl});
        } else {
            Toast.makeText(context, "save picture fail", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Blocks while downloading and returns null when the URL is malformed, the connection fails or
     * the data cannot be decoded as an image, so callers must check for null and call it off the
     * main thread.
     */
    public Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;

        try {
            URL fileURL = new URL(url);
            //打开连接，得到网络返回的输入流
            InputStream inputStream = fileURL.openConnection().getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 保存方法
     */
    public boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        // Writes a full-quality JPEG into hlwyy_pictures under the external storage root, named by
        // the current time, e.g. 1500000000000.jpg. It returns true only when both the file write
        // and the MediaStore insert succeed.
        boolean saveResult = false;
        if (context != null && bitmap != null) {
            File appDir = new File(Environment.getExternalStorageDirectory(), "hlwyy_pictures");
            // If the folder cannot be created, the FileOutputStream below fails and the method
            // returns false.
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return saveResult;
            } catch (IOException e) {
                e.printStackTrace();
                return saveResult;
            }

            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return saveResult;
            }
            // Success is set before the scan broadcast, which only asks the media scanner to look
            // at the folder.
            saveResult = true;
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + appDir.getAbsolutePath())));
        } else {
            Toast.makeText(context, "save picture fail", Toast.LENGTH_SHORT).show();
        }

        return saveResult;
    }

    /**
     * 跳转到首页Activity并结束当前页面
     */
    public void handleLoginError(String callbackName) {

        // Requires a non-empty class name; otherwise nothing happens and the current page stays.
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target and removes
        // activities above it, then the current one is finished.
        if (activityClassName != null && !"".equals(activityClassName)) {
            Intent intent = new Intent();
            intent.setClassName(context, activityClassName);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
            //将当前Activity结束掉
            ((Activity) context).finish();
        }
    }

    /**
     * 拨打电话
     */
    public void callTel(JSONObject jsonObject, String callbackName) {
        // From API 23 CALL_PHONE is a runtime permission, so the call starts only when it is
        // already granted; otherwise a toast asks for it and nothing else happens. Older versions
        // grant it at install and dial directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + jsonObject.optString("tel")));
                ((Activity) context).startActivity(intent);
            } else {
                Toast.makeText(context, "请允许拨号权限", Toast.LENGTH_SHORT).show();
            }

        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + jsonObject.optString("tel")));
            ((Activity) context).startActivity(intent);

        }

    }

    /**
     * Fills any field the WXPayModel constructor left null or empty from other JSON keys, e.g.
     * partnerId from "partnerid", prepayId from "prepay_id" and sign from "paySign". The callback
     * name and app id are stored statically before the SDK call, and the SDK's error code goes to
     * the shared PackBackUtils.
     */
    public void wxPay(JSONObject jsonObject, String callbackName) {
        // 微信支付
        wxPayCallback = callbackName;

        WXPayModel wxPayModel = new WXPayModel(jsonObject);
        if (wxPayModel.appId == null || "".equals(wxPayModel.appId))
            wxPayModel.appId = jsonObject.optString("appId");
        if (wxPayModel.nonceStr == null || "".equals(wxPayModel.nonceStr))
            wxPayModel.nonceStr = jsonObject.optString("nonceStr");
        if (wxPayModel.partnerId == null || "".equals(wxPayModel.partnerId))
            wxPayModel.partnerId = jsonObject.optString("partnerid");
        if (wxPayModel.prepayId == null || "".equals(wxPayModel.prepayId))
            wxPayModel.prepayId = jsonObject.optString("prepay_id");
        if (wxPayModel.packageValue == null || "".equals(wxPayModel.packageValue))
            wxPayModel.packageValue = jsonObject.optString("package");
        if (wxPayModel.timeStamp == null || "".equals(wxPayModel.timeStamp))
            wxPayModel.timeStamp = jsonObject.optString("timeStamp");
        if (wxPayModel.sign == null || "".equals(wxPayModel.sign))
            wxPayModel.sign = jsonObject.optString("paySign");
        wxAppId = wxPayModel.appId;

        WeiXinPayUtils.pay((Activity) context, wxPayModel, new PayFinishCallBack() {
            @Override
            public void onPayFinish(int errCode) {
                // Goes through the static getter, so the result reaches the PackBackUtils of the
                // newest instance, not one captured here.
                WebJSUtils.getPackBackUtils().handlePayResult(errCode);
            }
        });
    }

    public static PackBackUtils getPackBackUtils() {
        return packBackUtils;
    }

    /**
     * Shares the text with the image at shareUrl, titled with the app name and the launcher icon;
     * both listener methods are empty, so the page gets no reply.
     */
    public void share(JSONObject jsonObject, String callbackName) {
        // 分享

        String shareText = jsonObject.optString("shareText");
        String imageUrl = jsonObject.optString("shareUrl");
        String title = context.getString(R.string.app_name);

        ShareDialog shareDialog = new ShareDialog((Activity) context);
        shareDialog.shareWithImageResource(title, shareText, imageUrl, R.drawable.ic_launcher);
        shareDialog.setListener(new ShareListener() {
            @Override
            public void onShareStart() {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, SocializeEntity entity) {
            }
        });

        shareDialog.show();
    }

    /**
     * Only hands the URL to the main activity as pending; nothing is loaded here. The context must
     * be a WapLinkMainActivity.
     */
    public void jumpUrl(JSONObject jsonObject, String callbackName) {

        String url = jsonObject.optString("url");
        ((WapLinkMainActivity) context).setPendingUrl(url);
    }

    /**
     * 设置右上角按钮类型（51 分享，52 更多）
     *
     * @param jsonObject
     * @param callbackName
     */
    public void setRightBar(JSONObject jsonObject, String callbackName) {

        // Maps "share" to 51 and "more" to 52 and passes the callback along; any other type
        // changes nothing.
        final WapLinkMainActivity mainController = (WapLinkMainActivity) context;
        String type = jsonObject.optString("type");
        if ("share".equals(type)) {
            mainController.setRightStatus(51, callbackName);
        } else if ("more".equals(type)) {
            mainController.setRightStatus(52, callbackName);
        }
    }

    /**
     * Always replies through the page function named getJson, whatever request led here.
     */
    public void sendJson(JSONObject jsonArgu) {
        // 在getJson Callback中返回结果
        callJs("getJson", jsonArgu);
    }

    /**
     * Posts to mainHandler so the WebView is used on its thread. The call is skipped when the name
     * is blank or the JSON has no keys; e.g. js "onScan" with {"R":200} loads
     * javascript:onScan({"R":200}).
     */
    public void callJs(final String js, final JSONObject jsonObject) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (js != null && js.trim().length() > 0 && jsonObject != null && jsonObject.length() > 0) {
                    webView.loadUrl("javascript:" + js + "(" + String.valueOf(jsonObject) + ")");
                    if (AppWapLinkConfig.verboseLog)
                        Log.v("InternetHospital", TAG + " : " + "javascript:" + js + "(" + String.valueOf(jsonObject) + ")");
                }
            }
        });
    }

    /*** 辅助类 *****/
    class ImageDownLoadTask extends AsyncTask {
        /**
         * Shown in onPreExecute and dismissed in onSaveResult, both on the UI thread.
         */
        Dialog progressDialog;

        @Override
        protected Object doInBackground(Object[] params) {
            // Runs on the background thread; params holds the single URL passed to execute.
            return downloadAndSave((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            // Unpacks the Boolean from downloadAndSave and reports it on the UI thread.
            onSaveResult((Boolean) o);
        }

        //这个函数在doInBackground(Object[] params)之前被调用，在ui线程执行
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = DialogHelper.createLoadingDialog(context);
            progressDialog.show();
        }

        //主要是处理异步请求和耗时操作
        protected Boolean downloadAndSave(String... values) {
            // Uses only the first value; a failed download returns false before anything is
            // written.
            Bitmap bm = downloadBitmap(values[0]);
            // 下载失败时不在后台线程弹出提示，由onSaveResult统一提示
            if (bm == null) {
                return false;
            }
            return saveBitmapToGallery(context, bm);
        }

        //doInBackground(Object[] params)方法执行后被调用，在ui线程执行
        protected void onSaveResult(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Dismisses the progress dialog before showing a single toast for success or failure.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (aBoolean) {
                Toast.makeText(context, "save picture success", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "save picture fail", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
