/*
 * Runs an app update check for an activity through UpdataManager and wires up the callbacks it
 * uses. checkUpdate may show a loading dialog, then attaches a parser for the server's JSON reply,
 * an exit handler and a dialog factory, and only after that calls b(isBusy) on the manager. The
 * parser dismisses the loading dialog and hands the version, link, content and update flag from
 * return_params to the manager. createUpdateDialog builds either dialog variant from values the
 * manager returns and paths from UpdataConfig.
 */
package com.health.zyyy.patient.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.health.zyyy.patient.common.widget.DialogHelper;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.mdp.collect.updata.UpdataUtils;
import com.mdp.collect.updata.model.AppUpdataModel;
import com.pelvofen.updata.manager.UpdataConfig;
import com.pelvofen.updata.manager.UpdataManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateUitl {
    public static void checkUpdate(final Activity activity, final boolean isBusy) {
        final UpdataManager updataManager = UpdataManager.a(activity);
        // A loading dialog is obtained on every call, but it is shown here only when isBusy is
        // true.
        final Dialog loadingDialog = DialogHelper.showLoading(activity);
        if (isBusy) { // if busy show dialog
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        updataManager.a(new UpdataManager.ParseInfoListener() {
            @Override
            public void a(UpdataManager manager, String jsonData) {
                // Posting the dismissal with runOnUiThread makes it run on the UI thread,
                // whichever thread delivers the reply.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });

                if (manager != null && jsonData != null) {

                    try {
                        JSONObject jsonObject = new JSONObject(jsonData);
                        // optInt gives 0 for a missing or non-numeric return_code, so such replies
                        // also take this branch.
                        if (jsonObject.optInt("return_code") == 0) {
                            JSONObject params = jsonObject.optJSONObject("return_params");
                            // 解析版本号
                            String versionName = params.optString("edition");
                            String versionLink = params.optString("link");
                            String updateContent = params.optString("content");
                            String isForceUpdate = params.optString("is_update");
                            manager.a(versionName);
                            manager.b(versionLink);
                            manager.c(updateContent);
                            manager.d(isForceUpdate);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        // 设置 退出 监听 可以在activity 退出时 进行操作 一些回收
        updataManager.a(new UpdataManager.OnExitListener() {
            @Override
            public void a() {
                // The current activity always finishes. When it is not HomeActivity, HomeActivity
                // is started with CLEAR_TOP and SINGLE_TOP, which closes activities above an
                // existing instance, and receives the extra exit=true.
                activity.finish();
                if (activity.getClass() != HomeActivity.class) {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("exit", true);
                    activity.startActivity(intent);
                }
            }
        });

        updataManager.a(new UpdataManager.OnDialogListener() {

            // The first callback builds the forced-update dialog and the second builds the
            // optional one; both use the manager created above.
            @Override
            public Dialog a(Context context) {
                return createUpdateDialog(context, updataManager, true);
            }

            @Override
            public Dialog b(Context context) {
                return createUpdateDialog(context, updataManager, false);
            }

        });

        updataManager.b(isBusy);
    }

    /**
     * 创建更新对话框
     */
    private static Dialog createUpdateDialog(final Context context, final UpdataManager manager,
                                             boolean forceUpdate) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;

        String downloadPath = UpdataConfig.c(context).j();

        // 设置 软件升级 相关 内容
        AppUpdataModel updata = new AppUpdataModel();
        updata.a = manager.d(); // 软件版本号 可以自己根据 解析过来的json 进行设置
        updata.f = forceUpdate;
        updata.e = manager.e();// 获取 升级信息
        updata.d = manager.c(); // 下载文件 名称
        updata.c = UpdataConfig.c(context).l(); // 临时下载 地址
        // The saved file path is the path string from UpdataConfig, followed by the value of
        // manager.c(), followed by ".apk".
        updata.b = downloadPath + manager.c() + ".apk"; // 文件保存的路径

        Log.v("HttpClient----------->", updata.b + " --- " + updata.c);

        // For a forced update, the click listener runs a chain of calls on the manager for this
        // context; for an optional update, the listener does nothing.
        Dialog dialog = UpdataUtils.a(activity, updata,
                forceUpdate ? new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 必须强制更新 不更新 则取消软件 进行退出 操作
                        UpdataManager.a(context).b().a();
                    }
                } : new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 非强制更新 不做操作
                    }
                });

        return dialog;

    }

}
